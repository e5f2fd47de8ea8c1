/*
 * Keeps the FirebaseAnalytics instance got from the Application given to OnApplication; it is null
 * before that call.
 */
package com.zenbevio.sdk_module_firebase;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyFirebase {
    private FirebaseAnalytics analytics;

    public void OnApplication(Application app) {
        analytics = FirebaseAnalytics.getInstance(app);
    }
}
