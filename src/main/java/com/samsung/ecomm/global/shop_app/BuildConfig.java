package com.samsung.ecomm.global.shop_app;

/**
 * The build's constants that this package reads.
 */
public final class BuildConfig {
    /** The locale the voice search starts with. */
    public static final String locale = "en_IN";
}
