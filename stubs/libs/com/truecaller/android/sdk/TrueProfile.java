// Plain stand-in for the Truecaller SDK's profile (truecaller-sdk, a sign-in SDK that no registry serves): the
// verified phone number and its country that Truecaller hands the app for a one-tap login. The app sends it to
// its server as JSON and parses the number from it.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String phoneNumber;
    public String countryCode;
}
