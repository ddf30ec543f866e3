// Plain stand-in for Firebase Crashlytics (a crash-reporting service that no registry here serves): an exception
// that the app records is logged, not sent anywhere.
package com.google.firebase.crashlytics;

import timber.log.Timber;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Timber.e(throwable);
    }

    // Live session: its events and their keys are logged
    public void sendUnsentReports() {
    }

    /**
     * This only logs the key; real Crashlytics attaches it to later crash reports.
     */
    public void setCustomKey(String key, String value) {
        Timber.d("%s=%s", key, value);
    }

    public void log(String message) {
        Timber.d(message);
    }
}
