/*
 * Reuses KryptonPricingPricing unchanged for products inside an offer.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingOfferProductPricing extends KryptonPricingPricing {}
