/*
 * A UserLoginDetails subclass that adds a guest id, which its only constructor requires.
 */
package co.classplus.app.data.model.login_signup_otp;

public class GuestLoginDetails extends UserLoginDetails {
    private int guestId;

    public int getGuestId() { return guestId; }

    public void setGuestId(int guestId) { this.guestId = guestId; }

    public GuestLoginDetails(int guestId) { this.guestId = guestId; }
}
