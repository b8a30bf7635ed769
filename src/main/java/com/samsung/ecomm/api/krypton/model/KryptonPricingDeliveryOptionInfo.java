/*
 * SKU, description and pricing for one option; KryptonPricingHAInfo uses it for both haulaway and
 * installation.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingDeliveryOptionInfo {

    public String sku;

    public String description;

    public KryptonPricingPricing pricing;
}
