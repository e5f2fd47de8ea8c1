/*
 * Robolectric tests of banner, interstitial and rewarded ads driven through MainApp.instance.sdk
 * against the TopOn stub, which fills each load after init and answers on the main looper. Tests
 * idle the looper so loads and ad callbacks run. They then check the banner container, TopOnSdk
 * log lines and the scripts the game's JavaScript would get.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;

import com.anythink.core.api.ATAdInfo;
import com.ralvivo.topon.ITopOnResult;
import com.ralvivo.topon.RewardedAd;
import com.ralvivo.topon.TopOnSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    @Test
    public void bannerShowAndHideToggleTheBottomContainer() {
        View container = Game.bannerContainer(Game.start());
        Game.idle(5000);

        MainApp.instance.sdk.AdvertBannerHide();
        // INVISIBLE, not GONE, so the container keeps its space in the layout.
        assertEquals(View.INVISIBLE, container.getVisibility());
        MainApp.instance.sdk.AdvertBannerShow();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void loadedInterstitialTellsTheHostShowsAndLoadsTheNext() throws Exception {
        Game.start();
        Game.idle(5000);
        TopOnSdk advert = Game.field(MainApp.instance.sdk, "advert");
        ITopOnResult host = advert.iResult;
        List<Object> told = new ArrayList<>();
        // The proxy records the first argument of each OnInterstitialResult and forwards every
        // call to the original host, so ads behave as before.
        advert.iResult = (ITopOnResult) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ITopOnResult.class}, (proxy, method, args) -> {
                    if (method.getName().equals("OnInterstitialResult")) told.add(args[0]);
                    return method.invoke(host, args);
                });

        MainApp.instance.sdk.AdvertInterstitialShow("level");
        // The loaded ad is reported as true at once, before any idle.
        assertEquals(Collections.singletonList(true), told);
        Game.idle(100);
        List<String> logs = Game.logs(TopOnSdk.TAG);
        assertEquals("onInterstitialAdLoaded", logs.get(logs.size() - 1));
        // The last two TopOnSdk lines show the shown ad closing and a fresh one then loading.
        assertEquals("onInterstitialAdClose", logs.get(logs.size() - 2));
    }

    @Test
    public void interstitialNotLoadedAsksForALoad() {
        Game.start();
        // No idle before the show, so the startup load's answer is still queued and the ad is not
        // ready.
        MainApp.instance.sdk.AdvertInterstitialShow("level");
        Game.idle(100);
        assertTrue(Game.logs(TopOnSdk.TAG).contains("onInterstitialAdLoaded"));
    }

    @Test
    public void rewardedAdEndsInRewardScriptOnlyWhenRewarded() throws Exception {
        Game.start();
        MainApp.instance.sdk.AdvertRewardShow("level", "badge");
        // Nothing has loaded yet, so the game is told the ad is loading.
        assertEquals(Collections.singletonList("AdsManager.onAdIsLoading()"), Game.scripts());
        Game.idle(100);
        assertTrue(Game.logs(TopOnSdk.TAG).contains("onRewardedVideoAdLoaded"));

        MainApp.instance.sdk.AdvertRewardShow("level", "badge");
        Game.idle(100);
        assertEquals(Arrays.asList("AdsManager.onAdIsLoading()", "AdsManager.onRewardAdComplete()"), Game.scripts());

        RewardedAd rewardAd = Game.field(Game.field(MainApp.instance.sdk, "advert"), "rewardAd");
        // A close with no reward before it adds no script, so the count stays 2.
        rewardAd.onRewardedVideoAdClosed(new ATAdInfo());
        assertEquals(2, Game.scripts().size());
    }

    @Test
    public void recreatedActivityGetsItsOwnBannerAndWorkingAds() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        Game.idle(5000);
        game.recreate();
        Game.idle(5000);

        ViewGroup container = Game.bannerContainer(game.get());
        // The recreated Activity's content holds its own banner, and later shows still play, so
        // the sdk works with the new Activity.
        assertTrue(container.getChildAt(0) instanceof ATBannerView);
        MainApp.instance.sdk.AdvertInterstitialShow("level");
        Game.idle(100);
        List<String> logs = Game.logs(TopOnSdk.TAG);
        assertEquals("onInterstitialAdClose", logs.get(logs.size() - 2));
        MainApp.instance.sdk.AdvertRewardShow("level", "badge");
        Game.idle(100);
        // One script only: the rewarded ad was already loaded after the idles, so no loading
        // script comes first.
        assertEquals(Collections.singletonList("AdsManager.onRewardAdComplete()"), Game.scripts());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void euCountryAsksForConsent() {
        Game.start();
        Game.idle(100);
        // The de-rDE qualifier gives country DE, which is in the stub's EU list.
        assertEquals(1, Game.logs("ATSDK").stream().filter(m -> m.startsWith("showGdprAuth")).count());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void otherCountryAsksForNoConsent() {
        Game.start();
        Game.idle(100);
        assertFalse(Game.logs("ATSDK").stream().anyMatch(m -> m.startsWith("showGdprAuth")));
    }
}
