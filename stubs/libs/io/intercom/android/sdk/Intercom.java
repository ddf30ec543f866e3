// Plain stand-in for the Intercom SDK (customer messaging; not served by any registry): a client whose user can
// log out.
package io.intercom.android.sdk;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();
    private boolean loggedIn = true;

    public static Intercom client() {
        return CLIENT;
    }

    public void logout() {
        loggedIn = false;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
