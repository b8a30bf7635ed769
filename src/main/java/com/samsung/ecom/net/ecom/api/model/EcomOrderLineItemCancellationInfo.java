/*
 * Gson wrapper holding a line item's list of cancellation detail records.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemCancellationInfo {

    @SerializedName("cancellation_details")
    public List<EcomOrderLineItemCancellationDetail> cancellationDetails;
}
