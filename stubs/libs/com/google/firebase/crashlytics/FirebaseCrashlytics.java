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
}
