package com.samsung.ecom.net.ssoapi.model;

/**
 * The result of an SSO call that answers with no payload of its own (EPP validation).
 */
public class SSOApiResult {
}
