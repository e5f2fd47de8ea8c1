/*
 * Lazy singleton holding the activity used to trigger a one-shot vibration from static code; init
 * must run before vibrate, which reads mainActive to get the system vibrator.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class SdkControl {
    private static SdkControl mInstance = null;
    public static SdkControl getInstance(){
        if(mInstance == null){
            mInstance = new SdkControl();
        }
        return mInstance;
    }
    private Activity mainActive = null;
    public void init(Activity activity){
        mainActive = activity;
    }
    public static void vibrate(){
        Vibrator vibrator = (Vibrator)getInstance().mainActive.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern=new long[]{100,200};
        vibrator.vibrate(pattern, -1); //等待100ms后震动200ms，不重复
    }
}
