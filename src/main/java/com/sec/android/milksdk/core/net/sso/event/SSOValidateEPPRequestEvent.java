/*
 * SSO request naming the app and user id for EPP validation.
 */
package com.sec.android.milksdk.core.net.sso.event;

public class SSOValidateEPPRequestEvent extends SSORequestEvent {
    public String app;
    public String uid;
}
