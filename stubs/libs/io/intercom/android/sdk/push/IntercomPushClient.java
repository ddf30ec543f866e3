// Plain stand-in for the Intercom SDK's push client (not served by any registry): keeps the last push token sent.
package io.intercom.android.sdk.push;

import android.app.Application;

public class IntercomPushClient {
    private static String token;

    public void sendTokenToIntercom(Application application, String token) {
        IntercomPushClient.token = token;
    }

    public static String getToken() {
        return token;
    }
}
