package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomMiniOrderLineItem
{

    @c_2("display_name")
    public String displayName;

    /**
     * Primitive int, so an unset value reads 0, never null.
     */
    @c_2("quantity")
    public int quantity;

    @c_2("sku_id")
    public String skuId;

    @c_2("product_type")
    public String productType;

    @c_2("image_url")
    public String imageUrl;

}
