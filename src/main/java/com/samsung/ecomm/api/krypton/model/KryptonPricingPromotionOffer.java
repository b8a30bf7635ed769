/*
 * One promotion offer with display and cart text, confirmation wording, a financing duration, its
 * pricing, and the products it covers. Six JSON keys starting with pop are read into fields named
 * tradeIn, so trace the payload by JSON key, not by field name.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonPricingPromotionOffer {

    public String type;

    public String id;

    public Number offerId;

    public String image;

    public String displayName;

    public String sku;

    @SerializedName(value = "popLandingPageLinkText")
    public String tradeInLandingPageLinkTitle;

    @SerializedName(value = "popLandingPageLink")
    public String tradeInLandingPageLinkUrl;

    @SerializedName(value = "popLegalText")
    public String tradeInLegalHtmlText;

    @SerializedName(value = "popDialogUrl")
    public String tradeInLegalPopUrl;

    @SerializedName(value = "popSubcopy")
    public String tradeInSubcopy;

    @SerializedName(value = "popTitle")
    public String tradeInTitle;

    /**
     * Unlike the six fields above, this one has no annotation, so it reads the JSON key popId
     * directly.
     */
    public String popId;

    public String cartDisplayName;

    public String cartDisplayDesc;

    public String orderConfirmDesc;

    /**
     * Kept as a string; no numeric parsing of the duration happens here.
     */
    public String financingDuration;

    public String displayPricingSubText;

    public KryptonPricingPromotionOfferProductPricing pricing;

    public List<KryptonPricingPromotionOfferProduct> productOffers;
    
    public String salesPitch;
}
