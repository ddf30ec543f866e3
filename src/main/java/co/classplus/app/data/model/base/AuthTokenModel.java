/*
 * Wraps an auth token together with its expiry time as a long. The inner token is read-only, but
 * the wrapper can replace it as a whole.
 */
package co.classplus.app.data.model.base;

public class AuthTokenModel {
    private AuthToken authToken;

    public AuthToken getAuthToken() { return authToken; }

    public void setAuthToken(AuthToken authToken) { this.authToken = authToken; }

    public static class AuthToken {
        private String token;
        private long tokenExpiryTime;
    
        public String getToken() { return token; }
    
        public long getTokenExpiryTime() { return tokenExpiryTime; }
    }
}
