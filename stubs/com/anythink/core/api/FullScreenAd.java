// The TopOn stand-in's own: a full-screen ad that one load makes ready and one show uses up.
package com.anythink.core.api;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    private final String placementId;
    private boolean ready;

    protected FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    protected void load(Runnable loaded, Consumer<AdError> failed) {
        ATSDK.answerLoad(placementId, () -> {
            ready = true;
            loaded.run();
        }, failed);
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Plays a ready ad: its callbacks come later on the main looper. */
    protected void play(Consumer<ATAdInfo> callbacks) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        ATSDK.post(() -> callbacks.accept(info));
    }
}
