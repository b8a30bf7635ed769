package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * Subscription display data; isB2B is primitive, so it reads false unless set.
 */
public class EcomSubscriptionMetadata {

    @c_2("display_name")
    public String displayName;

    @c_2("is_b2b")
    public boolean isB2B;
}
