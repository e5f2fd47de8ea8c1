package com.ralvivo.topon;

/**
 * Ad unit ids that TopOnSdk reads when it builds its ad classes. Init must come first.
 */
public class AdvertParameter {
    public static String AdBannerUnitId;
    public static String AdInterstitialUnitId;
    public static String AdRewardUnitId;

    public static void Init(String banner, String interstitial, String reward) {
        AdBannerUnitId = banner;
        AdInterstitialUnitId = interstitial;
        AdRewardUnitId = reward;
    }
}
