/*
 * Callbacks through which the ad wrappers report reward outcomes, interstitial shows and reward
 * no-fill to the host.
 */
package com.ralvivo.topon;

import com.anythink.core.api.ATAdInfo;

public interface ITopOnResult {
    public void OnRewardResult(ATAdInfo info);

    public void OnInterstitialResult(boolean isShow);

    public void OnAdvertRewardNoFill();
}
