// Stand-in for the TopOn ad SDK: an ad network with no server behind it that fills every request
// once init has run. Every answer comes later on the main looper.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class ATSDK {
    static final String TAG = "ATSDK";
    private static final List<String> EU_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL",
            "PT", "RO", "SK", "SI", "ES", "SE");
    private static String appId;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        Log.i(TAG, "init " + appId);
    }

    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        boolean isEu = EU_COUNTRIES.contains(country);
        post(() -> callback.onResultCallback(isEu));
    }

    /** 2 means that no consent is recorded. */
    public static int getGDPRDataLevel(Context context) {
        return 2;
    }

    public static void showGdprAuth(Context context) {
        Log.i(TAG, "showGdprAuth: the consent screen opens");
    }

    /** The stand-in's own: answers a load of a placement, filled once init has run. */
    public static void answerLoad(String placementId, Runnable loaded, Consumer<AdError> failed) {
        post(() -> {
            if (appId != null) {
                loaded.run();
            } else {
                failed.accept(new AdError("2001", "load of " + placementId + " before ATSDK.init"));
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
