// Stand-in for the AppLovin SDK: one instance per process, initialised without any network.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initializeSdk() {
        Log.i("AppLovinSdk", "initializeSdk");
    }
}
