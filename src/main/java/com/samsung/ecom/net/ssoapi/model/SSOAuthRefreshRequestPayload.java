/*
 * Wraps a single public JWT string field.
 */
package com.samsung.ecom.net.ssoapi.model;

public class SSOAuthRefreshRequestPayload {

	public String    jwt;
}
