/*
 * Gson-mapped entry naming a line item, a quantity and a reason code;
 * EcomOrderPaybackDiscountRequestPayload and EcomOrderReturnDiscountRequestPayload hold lists of
 * it.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomOrderPaybackDiscountLineItem {

    @Expose
    @SerializedName("line_item_id")
    private String lineItemId;

    public int getQuantity() {
        return quantity;
    }

    /**
     * Primitive int, so it defaults to 0 when never set or absent from JSON, and it is always
     * written out rather than omitted.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("reason_code")
    private String reasonCode;

    public String getLineItemId() {
        return lineItemId;
    }


    public String getReasonCode() {
        return reasonCode;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }


}
