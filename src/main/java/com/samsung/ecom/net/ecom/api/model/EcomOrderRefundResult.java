/*
 * Gson-mapped refund response that splits line items into failed and successful refund
 * initiations, each a list of string-to-number maps.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderRefundResult {

    @SerializedName(value = "refundInitiationFailedLineItems")
    public List<HashMap<String, Number>> refundInitiationFailedLineItems;

    @SerializedName(value = "successfulRefundInitiatedLineItems")
    public List<HashMap<String, Number>> successfulRefundInitiatedLineItems;
}
