/*
 * Number-port payload that adds a postal code to the inherited account, PIN, carrier and mobile
 * fields.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierNumberPortPayload extends EcomCarrierNumberPortPayload2 {
    @SerializedName("postal_code")
    public String postalCode;
}
