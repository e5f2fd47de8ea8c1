/*
 * Static purchase entry point that forwards to the app's billing wrapper and ignores calls made
 * before the activity created it.
 */
package pay.googlePay;

import org.cocos2dx.javascript.MainApp;

public class GooglePay {
    public static void Buy(String sku) {
        if (MainApp.instance.sdk.charge != null) {
            MainApp.instance.sdk.charge.Buy(sku);
        }
    }
}
