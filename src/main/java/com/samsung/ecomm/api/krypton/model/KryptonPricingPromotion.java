/*
 * A promotion group identified by popId, with its offers and its offer type strings.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonPricingPromotion {

    public String popId;

    public List<KryptonPricingPromotionOffer> offers;

    public List<String> offerTypes;
}
