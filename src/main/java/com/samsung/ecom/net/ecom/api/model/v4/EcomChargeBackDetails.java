package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomChargeBackDetails {

    /**
     * Every reference to the parent order, PO, line item and SKU is a string and may be null.
     */
    @c_2("chargeback_id")
    public String chargebackId;

    @c_2("parent_order_id")
    public String parentOrderId;

    @c_2("parent_po_id")
    public String parentPoId;

    @c_2("parent_line_item_id")
    public String parentLineItemId;

    @c_2("original_sku")
    public String originalSku;
}
