package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;

/**
 * Keeps what deep links and their tracking need to know of the app's state: the current cart.
 */
public class DeeplinkHandler {

    private static final DeeplinkHandler INSTANCE = new DeeplinkHandler();

    private EcomShoppingCart4 mCart;

    public static DeeplinkHandler getInstance() {
        return INSTANCE;
    }

    /** the current cart, or null */
    public synchronized EcomShoppingCart4 getCart() {
        return mCart;
    }

    public synchronized void setCart(EcomShoppingCart4 cart) {
        mCart = cart;
    }
}
