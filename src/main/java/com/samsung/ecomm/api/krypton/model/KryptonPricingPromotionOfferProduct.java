/*
 * A product inside a promotion offer, with display text, images, a detail page URL, and its own
 * pricing.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingPromotionOfferProduct {

    public String displayName;

    public String sku;

    public String displayDesc;

    public String productImage;

    public String thumbnailImage;

    public String pdpUrl;

    public String displayPricingSubText;

    public KryptonPricingPromotionOfferProductPricing pricing;
}
