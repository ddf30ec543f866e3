// Plain stand-in for the Truecaller SDK (sign-in, not served here): how a Truecaller sign-in answers the app.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);
}
