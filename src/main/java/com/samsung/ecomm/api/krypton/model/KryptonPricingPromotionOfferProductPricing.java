/*
 * Reuses KryptonPricingPricing unchanged for promotion products.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingPromotionOfferProductPricing extends KryptonPricingPricing {

}
