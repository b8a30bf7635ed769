package com.sec.android.milksdk.core.ecomm;

import com.samsung.ecom.net.ecom.api.model.v4.EcomCartType;

/**
 * The kind of cart (business or consumer) the app's ecom calls use.
 */
public class EcommManager {

    private static EcomCartType sCartType = EcomCartType.B2C;

    public static void setCartType(EcomCartType cartType) {
        sCartType = cartType;
    }
}
