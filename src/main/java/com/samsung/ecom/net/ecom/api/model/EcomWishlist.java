/*
 * One wishlist entry: owner identity, SKU, price, tags, child items, timestamps and a deleted
 * flag. The SKU is read from sku or sku_id, with Gson keeping whichever comes last when both
 * appear, and it is always written as sku.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomWishlist implements OptionalAttribute {

    /**
     * There is no annotation, so its key is id.
     */
    @Optional
    public String id;

    /**
     * WishList identity
     */
    @Optional
    @SerializedName("identity_id")
    public String identityId;

    /**
     * WishList tags
     */
    @SerializedName("tags")
    public List<String> tags;

    @Optional
    @SerializedName("price")
    public EcomCurrency price;

    /**
     * WishList SKU
     */
    @SerializedName(value = "sku", alternate = {"sku_id"})
    public String skuId;

    /**
     * WishList tag array
     */
    @SerializedName("tags_array")
    public List<EcomValueActionPair> tagsArray;

    /**
     * Wishlist child items
     */
    @SerializedName("child_items")
    public List<EcomWishlistChild> childItems;

    @Optional
    @SerializedName("created_date")
    public String createdDate;

    @Optional
    @SerializedName("modified_date")
    public String modifiedDate;

    /**
     * This is a primitive, so an absent key reads as false, meaning not deleted.
     */
    @SerializedName("deleted")
    public boolean deleted;
}
