/*
 * Holds the haulaway and installation options, each with its own SKU, description and pricing.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingHAInfo {

    public KryptonPricingDeliveryOptionInfo haulaway;

    public KryptonPricingDeliveryOptionInfo installation;
}
