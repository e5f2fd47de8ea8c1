/*
 * Robolectric tests of SdkControl's vibration and of the account chooser, which is opened and
 * answered through the ShadowActivity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void vibrateWaitsThenVibratesOnce() {
        AppActivity activity = Game.start();
        SdkControl.vibrate();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // Android reads the pattern as off then on: wait 100 ms, then vibrate 200 ms; repeat -1
        // plays it once.
        assertArrayEquals(new long[]{100, 200}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
    }

    @Test
    public void accountChooserOpensOnceAndKeepsTheChosenAccount() throws Exception {
        AppActivity activity = Game.start();
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The chooser intent carries com.google as its only allowed account type.
        assertArrayEquals(new String[]{"com.google"}, chooser.getStringArrayExtra("allowableAccountTypes"));
        activity.onPause();
        activity.onResume();
        // No second chooser opens: the flag set by the first launch stops OnResume.
        assertNull(shadow.getNextStartedActivityForResult());

        // receiveResult answers with the chooser's request code, so OnActivityResult handles it; a
        // cancel keeps no name.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(Game.field(MainApp.instance.sdk.social, "accountName"));
        shadow.receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
        assertEquals("player@example.com", Game.field(MainApp.instance.sdk.social, "accountName"));
    }
}
