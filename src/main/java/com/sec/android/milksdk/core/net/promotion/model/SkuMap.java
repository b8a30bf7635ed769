package com.sec.android.milksdk.core.net.promotion.model;

/**
 * Where a bought sku is: the order, its purchase order id, the line item and the order's schema
 * version.
 */
public class SkuMap {
    public String purchaseOrderId;
    public String lineItemId;
    public String orderId;
    public String orderSchemaVersion;
}
