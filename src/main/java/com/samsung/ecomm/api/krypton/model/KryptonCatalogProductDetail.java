/*
 * Holds detailed product data: model code and name, images, price, reviews, a set of string flags,
 * store options, family details and filters. The flags are strings, and the store and eligibility
 * fields are boxed Booleans, so null means the JSON lacked them.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonCatalogProductDetail {
    public String modelCode;

    public String modelName;

    public String productLaunchDate;

    public String consumerUrl;

    public String bundleFlag;

    @SerializedName("bizProductFamily")
    public String bizProductFamily;

    /**
     * displayName is read from productDisplayName, and the deprecated name field is separate from
     * it.
     */
    @SerializedName("productDisplayName")
    public String displayName;

    @SerializedName("images")
    public KryptonCatalogImageInfo imageInfo;

    @Deprecated
    public String name;

    public KryptonCatalogPrice price;

    /**
     * A Float that stays null when there is no rating, while numberOfReviews is a string.
     */
    public Float reviewRating;

    public String numberOfReviews;

    public String ecomFlag;

    public String stockFlag;

    public String daasFlag;

    /**
     * Read from futureDeal and kept as a string, not a boolean.
     */
    @SerializedName("futureDeal")
    public String isFutureDeal;

    public String uiFlag;

    /**
     * isAccessory arrives as a string here, not as a boolean.
     */
    @SerializedName("isAccessory")
    public String accessory;

    @SerializedName("buy_from_store")
    public Boolean buyFromStore;

    @SerializedName("ship_to_store")
    public Boolean shipToStore;

    /**
     * The store strings come from reserve_online_stores.
     */
    @SerializedName("reserve_online_stores")
    public List<String> reserveOnlineStores;

    public Boolean isHAProduct;

    public KryptonProductDetailsFamilyDetail familyDetail;

    public KryptonProductDetailsFamilyDetail finderFamilyDetail;

    public List<KryptonCatalogFilter> filters;

    @SerializedName("is_upgrade_eligible")
    public Boolean isUpgradeEligible;
}
