// Stand-in for the TopOn ad SDK's EU traffic answer.
package com.anythink.core.api;

public interface NetTrafficeCallback {
    void onResultCallback(boolean isEu);

    void onErrorCallback(String errorMsg);
}
