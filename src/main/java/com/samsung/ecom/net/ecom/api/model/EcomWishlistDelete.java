/*
 * Carries one SKU, written as "sku" and read from "sku" or "sku_id", and implements
 * OptionalAttribute.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class EcomWishlistDelete implements OptionalAttribute {

    @SerializedName(value = "sku", alternate = "sku_id")
    public String                   skuId;

}
