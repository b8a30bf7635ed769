package com.sec.android.milksdk.core.Mediators;

/**
 * The signed-in session the SDK's partner calls (referral v4) are made for: its id, set at sign-in
 * and cleared (null) at sign-out.
 */
public class ServiceMediator {

    private static volatile String sSessionId;

    public static String getSessionId() {
        return sSessionId;
    }

    public static void setSessionId(String sessionId) {
        sSessionId = sessionId;
    }

    /** the ecom JWT the auth mediator keeps while it is valid, or null */
    public static String getEcomJwt() {
        return EcomAuthMediator.getInstance().getJwt();
    }
}
