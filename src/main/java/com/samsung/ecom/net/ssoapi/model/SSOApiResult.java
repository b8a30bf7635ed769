package com.samsung.ecom.net.ssoapi.model;

/**
 * The result of an SSO call (EPP validation): the email the validated membership belongs to.
 */
public class SSOApiResult {

    public String email;
}
