/*
 * Wishlist entry that adds nested child entries under "child_items" and value/action pairs under
 * "tags_array", and implements OptionalAttribute.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomWishlistUpstream extends EcomWishlistBase implements OptionalAttribute {

    @SerializedName("child_items")
    public List<EcomWishlistChild> childItems;
    @SerializedName("tags_array")
    public List<EcomValueActionPair> tagsArray;
}
