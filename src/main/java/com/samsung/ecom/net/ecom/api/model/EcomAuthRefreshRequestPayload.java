/*
 * Request body for refreshing auth that sends the current token under the JSON key radon_auth;
 * toString prints the token.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomAuthRefreshRequestPayload {

    @SerializedName("radon_auth")
    public String jwt;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "jwt='" + jwt + '\'' +
                '}';
    }
}
