/*
 * Holds the user's three on/off settings for SMS, emails and notifications, read by Gson from the
 * userSettings object. A key missing from the JSON leaves its flag false.
 */
package co.classplus.app.data.model.login_signup_otp;

public class UserSettings {
    private boolean sms;
    private boolean emails;
    private boolean notifications;

    public boolean getSms() { return sms; }

    public void setSms(boolean sms) { this.sms = sms; }

    public boolean getEmails() { return emails; }

    public void setEmails(boolean emails) { this.emails = emails; }

    public boolean getNotifications() { return notifications; }

    public void setNotifications(boolean notifications) { this.notifications = notifications; }
}
