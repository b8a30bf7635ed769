package com.samsung.ecomm.checkout;

import config.ConfigStore;

/**
 * The native checkout's settings, from the app's configuration.
 */
public class CheckoutConfig {

    private static final CheckoutConfig INSTANCE = new CheckoutConfig();

    public static CheckoutConfig getInstance() {
        return INSTANCE;
    }

    /** whether the order is placed from the summary without the review step ({@code quick_order_enabled}) */
    public boolean isQuickOrderEnabled() {
        return ConfigStore.getInstance().getBoolean("quick_order_enabled", false);
    }
}
