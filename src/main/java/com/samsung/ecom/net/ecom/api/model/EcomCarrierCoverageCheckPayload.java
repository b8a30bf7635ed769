/*
 * Request body for a coverage check that sends only a postal code.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierCoverageCheckPayload {

    @SerializedName("postal_code")
    public String postalCode;
}
