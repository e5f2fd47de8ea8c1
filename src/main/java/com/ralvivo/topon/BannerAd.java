/*
 * Shows a banner ad in a strip overlaid at the bottom of the current activity. OnActCreate adds a
 * 50 dp container to the activity's content. OnIronSrcInit puts an ATBannerView into that
 * container and schedules the first Load on the parent's handler 1.5 s later. The SDK callbacks
 * clear the loading flag or detach the view. Show and Hide only toggle the container's visibility,
 * and do nothing until OnIronSrcInit has run for the current container.
 */
package com.ralvivo.topon;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Puts a bottom-anchored container in the activity, then creates and loads the banner view once
 * per activity, after OnIronSrcInit.
 */
public class BannerAd implements ATBannerListener {
    /**
     * Placement id given to the banner view.
     */
    private String adUnit;
    /**
     * isLoading blocks overlapping loadAd calls until onBannerLoaded or onBannerFailed clears it;
     * isInitOk marks that the current container already holds a banner view.
     */
    private boolean isLoading = false, isInitOk = false;
    private FrameLayout bannerContainer;
    private ATBannerView bannerView;
    private TopOnSdk advert;
    private Activity ctx;

    public BannerAd(TopOnSdk parent, String unitId) {
        advert = parent;
        adUnit = unitId;
    }

    public void OnActCreate() {
        // Read from the parent on every call, so ctx follows whichever activity TopOnSdk.OnCreate
        // was last given.
        ctx = advert.ctx;
        // The container is added once per activity. A recreated activity gets a new container, and
        // OnIronSrcInit then makes a new banner view for it.
        if (bannerContainer == null || bannerContainer.getContext() != ctx) {
            isInitOk = isLoading = false;
            bannerContainer = new FrameLayout(advert.ctx);
            // 50 dp converted to pixels and truncated by the cast, e.g. density 2.625 gives
            // 131.25, stored as 131.
            int height = (int) (50 * ctx.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // addContentView layers the container over the existing content rather than replacing
            // it, and the gravity pins it to the bottom edge.
            ctx.addContentView(bannerContainer, lp);
        }
    }

    /**
     * Runs once per activity. OnActCreate must come first, because ctx and bannerContainer are set
     * there.
     */
    public void OnIronSrcInit() {
        if (isInitOk) return;
        isInitOk = true;

        bannerView = new ATBannerView(ctx);
        bannerView.setPlacementId(adUnit);
        bannerView.setBannerAdListener(this);

        // 设置banner广告尺寸。
        FrameLayout.LayoutParams adSize = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        bannerView.setLayoutParams(adSize);

        bannerContainer.addView(bannerView);
        // Load runs 1500 ms later on the thread whose looper the parent's handler uses.
        advert.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Load();
            }
        }, 1500);
    }

    public void Show() {
        if (!isInitOk) return;
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    public void Hide() {
        if (!isInitOk) return;
        if (bannerContainer != null) {
            // INVISIBLE hides the strip but keeps the container and its banner view attached and
            // laid out.
            bannerContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void Load() {
        // Calls made while a request is outstanding are dropped, and later calls stay dropped
        // until a result callback or a new activity resets the flag.
        if (isLoading)return;
        isLoading = true;
        bannerView.loadAd();
    }

    @Override
    public void onBannerLoaded() {
        Log.i(TopOnSdk.TAG, "onBannerLoaded");
        isLoading = false;
    }

    @Override
    public void onBannerFailed(AdError adError) {
        isLoading = false;
        Log.i(TopOnSdk.TAG, "onBannerFailed - " + adError.getCode() + " - " + adError.getFullErrorInfo());
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        Log.i(TopOnSdk.TAG, "onBannerClicked");
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
        Log.i(TopOnSdk.TAG, "onBannerShow");
    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        Log.i(TopOnSdk.TAG, "onBannerClose");
        // Detaches the banner view from the container; nothing here re-adds it until a new
        // activity makes OnIronSrcInit build another view.
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
        Log.i(TopOnSdk.TAG, "onBannerAutoRefreshed");
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        Log.i(TopOnSdk.TAG, "onBannerAutoRefreshFail");
    }
}
