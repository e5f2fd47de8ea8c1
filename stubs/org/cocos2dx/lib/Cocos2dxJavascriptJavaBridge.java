// Stand-in for the Cocos2d-x JavaScript bridge: no JS engine here, so each script the game would
// run is logged (tag Cocos2dxJavascriptJavaBridge).
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
        return 0;
    }
}
