/*
 * Refund summary request: the v4 EcomOrderReturnLineItemPayload fields plus a list of line item
 * ids.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderReturnRefundSummaryPayload
        extends com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnLineItemPayload {

    @SerializedName("line_item_ids")
    public List<String> lineItemIds;

    public EcomOrderReturnRefundSummaryPayload() {
        super();
    }
}
