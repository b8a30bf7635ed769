/*
 * Holds the three hash strings read from coupon_codes_hash, line_items_hash and
 * shipping_info_hash, carried exactly as received.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartHashes {
    @SerializedName("coupon_codes_hash")
    public String couponCodeHash;

    @SerializedName("line_items_hash")
    public String lineItemHash;

    @SerializedName("shipping_info_hash")
    public String shippingInfoHash;
}
