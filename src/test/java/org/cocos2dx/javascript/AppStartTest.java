/*
 * Checks the game right after start plus 5000 ms of main looper time. It expects a bottom-centred
 * banner container holding an ATBannerView, and banner, interstitial and rewarded loads all logged
 * under the TopOnSdk tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.ralvivo.topon.TopOnSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsWithBannerAtTheBottomAndAllAdsLoaded() {
        AppActivity activity = Game.start();
        Game.idle(5000);

        // Game.bannerContainer takes the content's last child, so the container must be added
        // after the game's own views.
        ViewGroup container = Game.bannerContainer(activity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertTrue(container.getChildAt(0) instanceof ATBannerView);
        assertTrue(Game.logs(TopOnSdk.TAG).containsAll(Arrays.asList(
                "onBannerLoaded", "onInterstitialAdLoaded", "onRewardedVideoAdLoaded")));
    }
}
