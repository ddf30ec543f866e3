// Plain stand-in for the CleverTap SDK (engagement analytics; not served by any registry): keeps the FCM token
// the app pushes to it.
package com.clevertap.android.sdk;

public class CleverTapAPI {
    private String fcmRegistrationId;

    public void pushFcmRegistrationId(String fcmId, boolean register) {
        fcmRegistrationId = register ? fcmId : null;
    }

    public String getFcmRegistrationId() {
        return fcmRegistrationId;
    }
}
