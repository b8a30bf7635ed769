/*
 * Sale and list prices with quantity, both as plain KryptonPrice values.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingOfferPricing {

    public KryptonPrice salePriceWithQuantity;

    public KryptonPrice listPriceWithQuantity;

}
