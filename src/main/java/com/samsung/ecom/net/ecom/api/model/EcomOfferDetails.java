package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

public class EcomOfferDetails
{

    @c_2("offer_id")
    public String offerId;

    @c_2("name")
    public String name;

    @c_2("image_url")
    public String image;

    @c_2("type")
    public String type;

    /**
     * Boxed, so null stays distinct from false; check for null before unboxing.
     */
    @c_2("is_bundle_offer")
    public Boolean isBundleOffer;

    @c_2("sales_pitch")
    public List<String> salesPitch;

    @c_2("trigger_tags")
    public List<String> triggerTags;

    /**
     * A String, not a Boolean, so compare it as text.
     */
    @c_2("is_delayed_gratification")
    public String isDelayedGratification;

}
