// Stand-in for the TopOn ad SDK's banner view: an empty view that the stand-in network fills.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.answerLoad(placementId, () -> {
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo());
        }, listener::onBannerFailed);
    }
}
