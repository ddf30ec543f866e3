// Plain stand-in for the Freshchat SDK (in-app support chat; not served by any registry): it keeps the push token
// the app registers, and forgets it when the user is reset.
package com.freshchat.consumer.sdk;

import android.content.Context;

public class Freshchat {
    private static final Freshchat INSTANCE = new Freshchat();
    private String pushRegistrationToken;

    public static Freshchat getInstance(Context context) {
        return INSTANCE;
    }

    public static void resetUser(Context context) {
        INSTANCE.pushRegistrationToken = null;
    }

    public void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
    }

    public String getPushRegistrationToken() {
        return pushRegistrationToken;
    }
}
