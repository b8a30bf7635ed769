/*
 * A bundle offer with its type, ids, image, and the product offers it contains.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonPricingOffer {

    public String type;

    public String id;

    public Number offerId;

    public String image;

    public List<KryptonPricingOfferProduct> productOffers;
}
