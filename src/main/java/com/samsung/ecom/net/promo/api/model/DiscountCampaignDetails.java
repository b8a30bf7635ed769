/*
 * Holds the texts, image locations and minimum price for one discount campaign, shown on a card
 * and in the cart. The values are set once through the constructor and read only through getters.
 * Gson can also fill the private fields by reflection from the mixed camelCase and snake_case
 * keys. DiscountCampaignResults.getCampaignDetails returns one of these.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public class DiscountCampaignDetails {

    @SerializedName("forYouCardImg")
    private String forYouImgUrl;

    @SerializedName("offerSubCopy")
    private String forYouSubCopy;

    @SerializedName("offerLegalText")
    private String forYouLegalText;

    @SerializedName("forYouCardClaimStatusText")
    private String forYouClaimStatus;

    @SerializedName("cartCardImg")
    private String cartImgUrl;

    @SerializedName("cartText")
    private String cartDiscountText;

    @SerializedName("cartSubText")
    private String cartDiscountSubText;

    /**
     * Primitive double, so when Gson reads JSON without "minimum_price" the value is 0.0, not
     * null.
     */
    @SerializedName("minimum_price")
    private double minPrice;

    /**
     * The parameter order differs from the field order. minPrice comes sixth, between cartImgUrl
     * and cartDiscountText. Because the neighbouring parameters are all Strings, passing two of
     * them in the wrong order still compiles and silently stores the texts in the wrong fields.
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
