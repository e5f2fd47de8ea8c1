/*
 * Ad SDK keys and unit ids, read by GPlaySdk's constructor to register the banner, interstitial
 * and reward units and to create TopOnSdk.
 */
package org.cocos2dx.javascript;

public class ShareITParameter {
    //application
    public static final String TopOnAppId = "YOUR_TOPON_APP_ID";
    public static final String TopOnAppKey = "YOUR_TOPON_APP_KEY";
    public static final String FlurryKey = "YOUR_FLURRY_KEY";
    //banner
    public static final String AdBannerUnitId = "YOUR_BANNER_UNIT_ID";
    //inter
    public static final String AdInterstitialUnitId = "YOUR_INTERSTITIAL_UNIT_ID";
    //reward
    public static final String AdRewardUnitId = "YOUR_REWARD_UNIT_ID";
}
