/*
 * Entry point the host app drives. The constructor builds the three ad wrappers from fixed unit
 * ids, OnApplication starts the ad, analytics and AppLovin SDKs, and OnCreate hands each new
 * activity to the wrappers and checks EU traffic for consent. The wrappers read ctx, handler and
 * iResult from this object, so OnApplication must precede OnCreate, and OnCreate must precede the
 * show calls. The Advert* and Log* methods mostly log and delegate.
 */
package com.ralvivo.topon;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.NetTrafficeCallback;
import com.applovin.sdk.AppLovinSdk;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

public class TopOnSdk {
    /**
     * Log tag shared by every class in this package.
     */
    public static String TAG = "ShareMTSdk";
    public Handler handler;
    /**
     * Current activity; package-private so the ad wrappers can read it as advert.ctx.
     */
    Activity ctx;
    public ITopOnResult iResult;
    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardAd;
    private String flurryKey, appKey, appId;
    private Application app;

    public TopOnSdk(String appId, String appKey, String flurryKey, ITopOnResult it) {
        this.appId = appId;
        this.appKey = appKey;
        this.flurryKey = flurryKey;
        iResult = it;
        // The no-argument Handler binds to the looper of the constructing thread, where all
        // delayed ad loads then run.
        handler = new Handler();

        bannerAd = new BannerAd(this, AdvertParameter.AdBannerUnitId);
        interstitialAd = new InterstitialAd(this, AdvertParameter.AdInterstitialUnitId);
        rewardAd = new RewardedAd(this, AdvertParameter.AdRewardUnitId);
    }

    public void OnApplication(Application app) {
        this.app = app;
        try {
            // From Android 9, a WebView data directory cannot be shared by several processes. Any
            // process other than the main one, whose name equals the package name, therefore gets
            // its own suffix. Failures here are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (!app.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception ex) {
        }
        ATSDK.init(app.getApplicationContext(), appId, appKey);

        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.WARN)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(app, flurryKey);
        AppLovinSdk.getInstance(app).initializeSdk();
    }

    public void OnCreate(Activity act) {
        // Set before the wrappers run, since each of them reads ctx from here.
        ctx = act;

        bannerAd.OnActCreate();
        interstitialAd.OnActCreate();
        rewardAd.OnActCreate();

        // Runs after all three OnActCreate calls, because OnIronSrcInit uses the objects those
        // calls create.
        bannerAd.OnIronSrcInit();
        interstitialAd.OnIronSrcInit();
        rewardAd.OnIronSrcInit();

        // app comes from OnApplication, which must have run first. The consent dialog is shown
        // only for EU traffic whose GDPR data level equals 2; errors are ignored.
        ATSDK.checkIsEuTraffic(app, new NetTrafficeCallback() {
            @Override
            public void onResultCallback(boolean isEuTraffic) {
                if (isEuTraffic) {
                    int result = ATSDK.getGDPRDataLevel(app);
                    if (result == 2) {
                        ATSDK.showGdprAuth(app);
                    }
                }
            }

            @Override
            public void onErrorCallback(String errorMsg) {
            }
        });
    }

    public void OnSplashClose() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestPermission();
            }
        }, 1000);
    }

    private void RequestPermission() {
    }

    public void OnPause() {
    }

    public void OnResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void AdvertBannerShow() {
        Log.d(TAG, "AdvertBannerShow");
        if (bannerAd != null) bannerAd.Show();
    }

    public void AdvertBannerHide() {
        Log.d(TAG, "AdvertBannerHide");
        if (bannerAd != null) bannerAd.Hide();
    }

    public void AdvertInterstitialShow(String scene) {
        Log.d(TAG, "AdvertInterstitialShow  " + scene);
        interstitialAd.Show();
    }

    public boolean AdvertInterstitialIsReady(String scene) {
        boolean isReady = interstitialAd.IsReady();
        // "xx" is appended directly after scene, with no separator.
        Log.d(TAG, "AdvertInterstitialIsReady  " + scene + "xx " + isReady);
        return isReady;
    }

    public void AdvertRewardShow(String scene, String badgeId) {
        Log.d(TAG, "AdvertRewardShow  " + scene + " " + badgeId);
        // scene and badgeId are only logged; the outcome reaches the caller through iResult.
        rewardAd.Show();
    }

    public boolean AdvertRewardIsReady(String scene, String badgeId) {
        return rewardAd.IsReady();
    }

    public void AdvertRewardBadgeCheck(String scene, String... badge) {
    }

    public int AdvertEliminateTime() {

        return 90;
    }

    public void AnalyLog() {
    }

    public void LogLevelStart(String lvl) {
        Log.d(TAG, "LogLevelStart  " + lvl);
    }

    public void LogLevelEnd(String name, boolean isWin) {
        Log.d(TAG, "LogLevelEnd  " + name + "  " + (isWin ? "True" : "False"));
    }

}
