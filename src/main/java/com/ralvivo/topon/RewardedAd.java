/*
 * Wraps one rewarded video placement and turns its callbacks into results for the caller.
 * OnRewardResult gets the ad info when onReward fires, or null on close when no reward came. Show
 * plays a ready ad, or reports no fill and reloads. Every close starts the next load.
 */
package com.ralvivo.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

public class RewardedAd implements ATRewardVideoListener {
    private String adUnit;
    /**
     * isRewarded records whether onReward fired during the current showing; isInitOk guards
     * OnIronSrcInit.
     */
    private boolean isRewarded = false, isInitOk = false;
    private ATRewardVideoAd adReward;
    private TopOnSdk advert;

    public RewardedAd(TopOnSdk parent, String unitId) {
        advert = parent;
        adUnit = unitId;
    }

    public void OnActCreate() {
        adReward = new ATRewardVideoAd(advert.ctx, adUnit);
        // Each new object needs OnIronSrcInit again for its listener and first load.
        isInitOk = false;
    }

    public void OnIronSrcInit() {
        if (isInitOk) return;
        isInitOk = true;

        adReward.setAdListener(this);
        advert.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first load runs 4500 ms after OnIronSrcInit, on the parent's handler.
                adReward.load();
            }
        }, 4500);
    }


    public void Show() {
        // There is no isInitOk check here, so Show needs only OnActCreate to have created
        // adReward.
        if (adReward.isAdReady()) {
            adReward.show(advert.ctx);
        } else {
            // The caller is told of the missing ad at once, while a new load starts for a later
            // Show.
            advert.iResult.OnAdvertRewardNoFill();
            adReward.load();
        }
    }

    public boolean IsReady() {
        return true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(TopOnSdk.TAG, "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.i(TopOnSdk.TAG, "onRewardedVideoAdFailed - " + adError.getCode() + " - " + adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        if (!isRewarded) {
            advert.iResult.OnRewardResult(null);
        }
        // the reward flag applies to one showing only
        isRewarded = false;
        adReward.load();
    }

    @Override
    public void onReward(ATAdInfo entity) {
        // Reported immediately, so the close callback that follows sees isRewarded set and sends
        // no null.
        isRewarded = true;
        advert.iResult.OnRewardResult(entity);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
    }
}
