/*
 * Holds the access token, token type and lifetime returned by the OAuth2 token endpoint, filled by
 * Gson from their JSON keys.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

public class PromoOauthToken implements OptionalAttribute {

    @Optional
    @SerializedName("access_token")
    public String accessToken = null;

    @Optional
    @SerializedName("token_type")
    public String tokenType = null;

    /**
     * Boxed Integer, so a missing expires_in stays null instead of becoming 0. Check it before
     * unboxing.
     */
    @Optional
    @SerializedName("expires_in")
    public Integer expiresIn = null;

    public PromoOauthToken() {
    }

    @Override
    public String toString() {
        return "PromoOauthToken{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", expiresIn=" + expiresIn +
                '}';
    }

}
