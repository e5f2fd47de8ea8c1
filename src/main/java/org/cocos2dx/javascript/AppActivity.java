/*
 * Cocos2d-x Activity that hands its lifecycle to the sdk object held by MainApp.instance. onCreate
 * runs super first, then SdkControl's init, then sdk.OnCreate with this Activity. Pause, resume
 * and activity results go on to the sdk after the framework's own handling.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkControl.getInstance().init(this);
        MainApp.instance.sdk.OnCreate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.instance.sdk.OnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.instance.sdk.OnResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainApp.instance.sdk.onActivityResult(requestCode, resultCode, data);
    }
}
