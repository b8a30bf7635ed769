/*
 * Extends the mobile-and-PIN login body with a postal code field.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierLoginPayload3 extends EcomCarrierLoginPayload2 {

    @SerializedName("postal_code")
    public String postalCode;
}
