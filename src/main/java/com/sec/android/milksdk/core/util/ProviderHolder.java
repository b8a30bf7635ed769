package com.sec.android.milksdk.core.util;

import providers.DefaultProvider;

/**
 * Holds the provider the app sets for the SDK before it starts.
 */
public class ProviderHolder {

    private static DefaultProvider sProvider;

    public static void set(DefaultProvider provider) {
        sProvider = provider;
    }
}
