/*
 * Launches Android's account chooser, limited to com.google accounts, and keeps the picked account
 * name. OnCreate must store the Activity before OnResume starts the chooser for a result under
 * RC_CHOOSE_ACCOUNT. The host must pass results to OnActivityResult, which keeps the name only on
 * RESULT_OK with data and logs anything else as canceled.
 */
package com.ralvivo.gsocial;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * The player's Google account, chosen once through Android's AccountManager.
 */
public class GoogleSocial {
    static String TAG = "GoogleSocial";
    static final int RC_CHOOSE_ACCOUNT = 9001;
    private Activity ctx;
    private String accountName;
    private boolean isChooserOpened = false;

    public GoogleSocial OnCreate(Activity act) {
        ctx = act;
        return this;
    }

    public void OnResume() {
        // The chooser opens at most once per instance, and only while no account is kept.
        if (accountName != null || isChooserOpened) return;
        // Set before the launch, so after a cancel it stays set and this instance never reopens
        // the chooser.
        isChooserOpened = true;
        Intent intent = AccountManager.newChooseAccountIntent(null, null,
                new String[]{"com.google"}, null, null, null, null);
        ctx.startActivityForResult(intent, RC_CHOOSE_ACCOUNT);
    }

    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CHOOSE_ACCOUNT) return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            Log.d(TAG, "OnSignIn  " + accountName);
        } else {
            Log.d(TAG, "OnSignIn  canceled");
        }
    }
}
