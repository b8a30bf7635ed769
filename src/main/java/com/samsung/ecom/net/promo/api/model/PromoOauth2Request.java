/*
 * Builds the body of an OAuth2 client-credentials token request, which Gson serializes under
 * client_id, client_secret, grant_type and response_type. Defaults come from the nested Value
 * constants, and the no-argument constructor passes them to the four-argument one.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import cipher.ByteCipher;

public class PromoOauth2Request implements OptionalAttribute {

    /**
     * Interface fields are implicitly public static final. Because the interface is private, only
     * this class can reach these constants.
     */
    private interface Value {
        String CLIENT_ID = "YOUR_CLIENT_ID";
        // Encoded client secret and its key (placeholder values)
        byte[] secretBytes = new byte[]{0x00};
        byte[] secretKeyBytes = new byte[]{0x00};
        /**
         * Computed once, when Value is initialized, from the two byte arrays through
         * ByteCipher.decode. new String(byte[]) decodes with the platform default charset.
         */
        String CLIENT_SECRET = new String(ByteCipher.decode(secretBytes, secretKeyBytes));
        String GRANT_TYPE = "client_credentials";
        String RESPONSE_TYPE = "token";
    }

    /**
     * Field initializers run before each constructor body, which then overwrites them, so the
     * values handed to the constructor are the ones serialized.
     */
    @Optional
    @SerializedName("client_id")
    private String mClientId = Value.CLIENT_ID;

    @Optional
    @SerializedName("client_secret")
    private String mClientSecret = Value.CLIENT_SECRET;

    @Optional
    @SerializedName("grant_type")
    private String mGrantType = Value.GRANT_TYPE;

    @Optional
    @SerializedName("response_type")
    private String mResponseType = Value.RESPONSE_TYPE;

    public PromoOauth2Request() {
        this(Value.CLIENT_ID, Value.CLIENT_SECRET, Value.GRANT_TYPE, Value.RESPONSE_TYPE);
    }

    /**
     * Arguments are stored as given. With Gson's default settings, a null argument leaves that key
     * out of the serialized JSON.
     */
    public PromoOauth2Request(String clientId, String clientSecret, String grantType, String responseType) {
        mClientId = clientId;
        mClientSecret = clientSecret;
        mGrantType = grantType;
        mResponseType = responseType;
    }

}
