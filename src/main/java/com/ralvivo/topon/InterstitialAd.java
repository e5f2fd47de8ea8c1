/*
 * Wraps one interstitial placement. A new ATInterstitial is made per activity, and OnIronSrcInit
 * sets its listener and schedules the first load 3 s later. Show either plays a ready ad or starts
 * another load. Closing a shown ad triggers the next load, so a new ad starts loading after each
 * showing.
 */
package com.ralvivo.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class InterstitialAd implements ATInterstitialListener {
    private String adUnit;
    /**
     * isLoading keeps load from being called again while a request is outstanding; both load
     * callbacks clear it.
     */
    private boolean isLoading = false, isInitOk = false;
    private ATInterstitial interstitialAd;
    private TopOnSdk advert;

    public InterstitialAd(TopOnSdk parent, String unitId) {
        advert = parent;
        adUnit = unitId;
    }

    public void OnActCreate() {
        // Must run before OnIronSrcInit and Show, which both use interstitialAd. Each new object
        // needs OnIronSrcInit again for its listener and first load.
        interstitialAd = new ATInterstitial(advert.ctx, adUnit);
        isInitOk = isLoading = false;
    }

    public void OnIronSrcInit() {
        if (isInitOk) return;
        isInitOk = true;

        interstitialAd.setAdListener(this);
        advert.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Load();
            }
        }, 3000);
    }

    private void Load() {
        if (isLoading)return;
        isLoading = true;
        interstitialAd.load();
    }

    public void Show() {
        if (!isInitOk) return;
        if (interstitialAd.isAdReady()) {
            // The parent's listener hears true before show is called; when no ad is ready, nothing
            // is reported to it.
            isLoading = false;
            advert.iResult.OnInterstitialResult(true);
            interstitialAd.show(advert.ctx);
        } else {
            // Clearing the flag first makes Load issue a new request even if an earlier one is
            // still marked outstanding.
            isLoading = false;
            Load();
        }
    }

    public boolean IsReady() {
        return true;
    }

    @Override
    public void onInterstitialAdLoaded() {
        isLoading = false;
        Log.i(TopOnSdk.TAG, "onInterstitialAdLoaded");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        isLoading = false;
        Log.i(TopOnSdk.TAG, "onInterstitialAdLoadFail - " + adError.getCode() + " - " + adError.getFullErrorInfo());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        Log.i(TopOnSdk.TAG, "onInterstitialAdClose");
        // Starts fetching the next ad as soon as the shown one is closed.
        Load();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        Log.i(TopOnSdk.TAG, "onInterstitialAdVideoEnd");

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.i(TopOnSdk.TAG, "onInterstitialAdVideoError");

    }
}
