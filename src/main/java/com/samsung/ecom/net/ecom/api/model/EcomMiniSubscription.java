package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomMiniSubscription
{

    @c_2("subscription_id")
    public String subscriptionId;

    @c_2("line_item_id")
    public String lineItemId;

    @c_2("sku_id")
    public String skuId;

    @c_2("quantity")
    public int quantity;

    @c_2("status")
    public String status;

    @c_2("start_date")
    public String startDate;

    @c_2("times_renewed")
    public int timesRenewed;

    @c_2("renewal_sku_id")
    public String renewalSkuId;

    @c_2("line_item_cost")
    public Number lineItemCost;

    @c_2("payment_status")
    public String paymentStatus;

    /**
     * Field name keeps the snake_case of its tag.
     */
    @c_2("po_id")
    public String po_id;

    /**
     * cartId is tagged "order_id" here, while EcomMiniOrder tags its cartId "cart_id".
     */
    @c_2("order_id")
    public String cartId;

    @c_2("schema_version")
    public String schemaVersion;

}
