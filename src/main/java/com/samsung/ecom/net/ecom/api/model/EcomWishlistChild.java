/*
 * Wishlist entry that adds a list of string tags under "tags".
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomWishlistChild extends EcomWishlistBase {

    public @SerializedName("tags")
    List<String> tags;

}
