/*
 * Gson-mapped return request for one line item. It adds line item id, return channel, quantity and
 * label format to the rejection code and reason it inherits. The Format enum writes PNG and PDF as
 * their own names.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderReturnLineItemPayload extends EcomOrderReturnPayload {

    @SerializedName("line_item_id")
    public String mLineItemId;

    public enum ReturnsChannel {
        SelfShip,
        DropAtStore
    }

    public enum Format {
        @SerializedName(value = "PNG")
        PNG,
        @SerializedName(value = "PDF")
        PDF,
    }

    /**
     * A plain String, so values outside ReturnsChannel are accepted and sent unchanged.
     */
    @SerializedName("returns_channel")
    public String mReturnsChannel;

    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("quantity")
    public int mQuantity;



    @SerializedName("shipping_label_format")
    public Format mShippingLabelFormat;

    public EcomOrderReturnLineItemPayload() {
        super();
    }

    @Override
    public String toString() {
        return "OrderContainer{" +
                "mLineItemId=" + mLineItemId +
                ", mRejectionCode='" + mRejectionCode + '\'' +
                ", mRejectionReason='" + mRejectionReason + '\'' +
                ", quantity='" + mQuantity + '}';
    }
}
