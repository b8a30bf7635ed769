package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * Offer message, promo code and ids. All of these fields may be null.
 */
public class LiveCommerceOffer {

    @c_2("message")
    public String message;

    @c_2("promo_code")
    public String promoCode;

    @c_2("offer_cid")
    public String offerCid;

    @c_2("livecommerce_cid")
    public String liveCommerceCID;
}
