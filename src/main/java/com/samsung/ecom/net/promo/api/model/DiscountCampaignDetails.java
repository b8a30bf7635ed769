package com.samsung.ecom.net.promo.api.model;

import ra.c_2;

public class DiscountCampaignDetails {

    /**
     * Field names use forYou and cart prefixes that the annotation names do not share; match by
     * annotation name, not field name.
     */
    @c_2("forYouCardImg")
    private String forYouImgUrl;

    @c_2("offerSubCopy")
    private String forYouSubCopy;

    @c_2("offerLegalText")
    private String forYouLegalText;

    @c_2("forYouCardClaimStatusText")
    private String forYouClaimStatus;

    @c_2("cartCardImg")
    private String cartImgUrl;

    @c_2("cartText")
    private String cartDiscountText;

    @c_2("cartSubText")
    private String cartDiscountSubText;

    /**
     * Primitive double, so it is never null, and an unset price reads as 0.0.
     */
    @c_2("minimum_price")
    private double minPrice;

    /**
     * Parameter order differs from field order: minPrice comes sixth, before the two cart text
     * arguments, so check positions at call sites.
     */
    public DiscountCampaignDetails(String forYouImgUrl, String forYouSubCopy, String forYouLegalText,
                                   String forYouClaimStatus, String cartImgUrl, double minPrice, String cartDiscountText,
                                   String cartDiscountSubText){
        this.forYouImgUrl = forYouImgUrl;
        this.forYouSubCopy = forYouSubCopy;
        this.forYouLegalText = forYouLegalText;
        this.forYouClaimStatus = forYouClaimStatus;
        this.cartImgUrl = cartImgUrl;
        this.minPrice = minPrice;
        this.cartDiscountText = cartDiscountText;
        this.cartDiscountSubText = cartDiscountSubText;
    }

    public String getCartDiscountSubText() {
        return cartDiscountSubText;
    }

    public String getCartDiscountText() {
        return cartDiscountText;
    }

    public String getCartImgUrl() {
        return cartImgUrl;
    }

    public String getForYouClaimStatus() {
        return forYouClaimStatus;
    }

    public String getForYouImgUrl() {
        return forYouImgUrl;
    }

    public String getForYouLegalText() {
        return forYouLegalText;
    }

    public String getForYouSubCopy() {
        return forYouSubCopy;
    }

    public double getMinPrice() {
        return minPrice;
    }
}
