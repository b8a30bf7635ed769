/*
 * Pairs each analytics event constant with a fixed string that getValue returns.
 */
package co.ixleza.sdk;

public enum AnalyticsEventName{
    SIGN_UP("signUp"),

    LOGGED_IN("LoggedIn"),

    SMS_CLICK("sms_clickthrough"),

    EMAIL_CLICK("ibx_clickthrough");

    /**
     * Case and spelling differ by constant: SIGN_UP gives "signUp" and LOGGED_IN gives "LoggedIn".
     */
    private final String value;

    AnalyticsEventName(String value){
        this.value = value;
    }

    public String getValue(){
        return this.value;
    }
}
