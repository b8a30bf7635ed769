/*
 * Adds nothing to KryptonPrice; only the type name differs.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonPricingOfferProductPricingSalePrice extends KryptonPrice {}
