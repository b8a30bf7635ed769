/*
 * Gson-mapped result of an address check: a success flag plus a list of alternative addresses read
 * from the alternatives key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcomApiPurchaseFlowsAddressCheckResponsePayload
{
    @SerializedName("alternatives")
    public List<EcomBaseAddress> alternatives;
    @SerializedName("success")
    public boolean success;
}
