// Plain stand-in for the WebEngage SDK (marketing engagement; not served by any registry): a user that can log out.
package com.webengage.sdk.android;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private final User user = new User();

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    public static class User {
        private boolean loggedIn = true;

        public void logout() {
            loggedIn = false;
        }

        public boolean isLoggedIn() {
            return loggedIn;
        }
    }
}
