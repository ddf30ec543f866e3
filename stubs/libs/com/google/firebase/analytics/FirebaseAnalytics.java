// Plain stand-in for Firebase Analytics (an analytics service that no registry here serves): an event that the app
// logs is written to the log, not sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import timber.log.Timber;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Events are only logged here; Firebase Analytics would send them to the service.
     */
    public void logEvent(String name, Bundle params) {
        Timber.d("%s %s", name, params);
    }
}
