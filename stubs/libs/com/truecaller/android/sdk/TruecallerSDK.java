// Plain stand-in for the Truecaller SDK (sign-in, not served here): there is no Truecaller app on this host, so a
// profile request answers as a user who declines to share their profile.
package com.truecaller.android.sdk;

import android.app.Activity;

public class TruecallerSDK {
    private final ITrueCallback callback;

    private TruecallerSDK(ITrueCallback callback) {
        this.callback = callback;
    }

    public static TruecallerSDK init(ITrueCallback callback) {
        return new TruecallerSDK(callback);
    }

    /**
     * Calls back before returning; the real SDK answers later, through the activity result.
     */
    public void getUserProfile(Activity activity) {
        callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_USER_DENIED));
    }
}
