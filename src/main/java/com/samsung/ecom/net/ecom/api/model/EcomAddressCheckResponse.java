/*
 * Address check result that adds a list of suggested alternative addresses to the fields it
 * inherits.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomAddressCheckResponse extends EcomCheckResponse {

    @SerializedName("alternatives")
    public List<EcomCarrierCoverageCheckPayload2> alternatives;
}
