/*
 * Pricing record for one SKU that combines display text, inventory, the core price block, rewards,
 * deal pricing, HA info, financing, bundle offers, promotions and store savings in one Gson-bound
 * object. Each area lives in its own nested type. Most JSON keys match the field names, and
 * rewardsinfo, futureDealPricing and storeSavings are mapped explicitly.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonPricing {

    public String drType;

    public String sku;

    public String productImage;

    public String thumbnailImage;

    public String displayName;

    public List<String> frequentlyBoughtSkus;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    public boolean purchaseEnabled;

    public String salesPitch;

    public String salesPitchTitle;

    public KryptonSalesPitchBgColor salesPitchBgColor;

    public String salesPitchIcon;

    public String salesPitchTextColor;

    /**
     * The JSON key is the all-lowercase rewardsinfo, unlike the field name.
     */
    @SerializedName(value = "rewardsinfo")
    public KryptonPricingRewardsInfo rewardsInfo;

    public KryptonPricingPricing pricing;

    public KryptonPricingInventory inventory;

    @SerializedName(value = "futureDealPricing")
    public KryptonFutureDealPricing futureDealPricing;

    public KryptonPricingHAInfo haInfo;

    public KryptonPricingFinancingInfo financingInfo;

    public List<KryptonPricingOffer> bundleOffers;

    public List<KryptonPricingPromotion> pointOfPromotions;

    @SerializedName(value = "storeSavings")
    public List<KryptonStoreSavings> storeSavings;
}
