package co.classplus.app.data.model.login_signup_otp;

/** The answer to an OTP request or retry ({"data": ...}). */
public class GenerateOtp {
    private GenerateOtpResponse data;

    public GenerateOtpResponse getData() { return data; }
}
