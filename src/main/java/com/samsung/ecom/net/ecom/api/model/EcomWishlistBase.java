/*
 * Gson model of one wishlist entry: an optional price, a SKU and a deleted flag that defaults to
 * false.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class EcomWishlistBase {

    @Optional
    @SerializedName("price")
    public EcomCurrencyUpStream     price;

    /**
     * Gson reads the SKU from either "sku" or "sku_id" but writes only "sku".
     */
    @SerializedName(value = "sku", alternate = "sku_id")
    public String                   skuId;

    @SerializedName("deleted")
    public boolean                  deleted;
}
