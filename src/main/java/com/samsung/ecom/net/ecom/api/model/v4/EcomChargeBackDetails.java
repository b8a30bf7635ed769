/*
 * Links a chargeback to its parent order, purchase order, line item and original SKU.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomChargeBackDetails {

    @SerializedName("chargeback_id")
    public String chargebackId;

    @SerializedName("parent_order_id")
    public String parentOrderId;

    @SerializedName("parent_po_id")
    public String parentPoId;

    @SerializedName("parent_line_item_id")
    public String parentLineItemId;

    /**
     * The field name original_sku differs from originalSkuId in the line item classes.
     */
    @SerializedName("original_sku")
    public String originalSku;
}
