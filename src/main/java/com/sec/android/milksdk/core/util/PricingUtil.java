package com.sec.android.milksdk.core.util;

import android.text.TextUtils;

import com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem;

/**
 * Prices as the cart shows them.
 */
public class PricingUtil {

    /**
     * The price with its billing period ("$9.99/month"): the frequency given, else the line
     * item's own; the price alone when there is none.
     */
    public static String formatSubscriptionPrice(String frequency, String price, EcomCompositeCartLineItem item) {
        if (TextUtils.isEmpty(frequency) && item != null && item.attributes != null) {
            frequency = item.attributes.subscriptionFrequency;
        }
        if (TextUtils.isEmpty(frequency) || TextUtils.isEmpty(price)) {
            return price;
        }
        return price + "/" + frequency;
    }
}
