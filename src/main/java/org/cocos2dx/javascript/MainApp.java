/*
 * Application subclass that creates the single GPlaySdk at process start and exposes it through
 * the static instance.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.os.Handler;

public class MainApp extends Application {
    public static MainApp instance;
    public GPlaySdk sdk;
    public Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sdk = new GPlaySdk();
        sdk.OnApplication(this);
    }
}
