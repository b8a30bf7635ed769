package com.samsung.sdkcontentservices.api.authentication.response;

/** What the user still has to do after signing in. */
public class NextAuthStepsResult {
    public boolean requireEulaAcceptance;
    public boolean requireDeviceRegistration;
}
