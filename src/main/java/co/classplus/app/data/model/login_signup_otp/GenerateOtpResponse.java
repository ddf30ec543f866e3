package co.classplus.app.data.model.login_signup_otp;

/** The OTP that the server sent (by SMS, e-mail or call); the OTP screen that reads its fields is not in this slice. */
public class GenerateOtpResponse {
    private long sessionId;

    public long getSessionId() { return sessionId; }
}
