// Plain stand-in for the Truecaller SDK's profile (a sign-in SDK that no registry here serves): the verified
// profile that a Truecaller sign-in hands the app, which sends it to the server as it is.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String email;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
    public String requestNonce;
}
