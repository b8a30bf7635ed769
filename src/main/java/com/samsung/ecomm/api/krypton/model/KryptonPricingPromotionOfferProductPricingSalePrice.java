/*
 * Sale price type that adds no fields to KryptonPrice.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingPromotionOfferProductPricingSalePrice extends KryptonPrice {

}
