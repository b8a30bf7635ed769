/*
 * Lazily creates one shared holder for the HTTP, sign-in and product modules and lets the
 * dependency injector fill its three public fields. get is synchronized, so concurrent first calls
 * still create a single instance. The first get runs the injection, so CoreApplication.INJECTOR
 * must be ready by then.
 */
package com.samsung.sdkcontentservices.module;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.module.auth.Authentication;
import com.samsung.sdkcontentservices.module.net.NetHttp;
import com.samsung.sdkcontentservices.module.product.Products;

/**
 * The content services' modules (HTTP, sign-in, products), one of each, from the component.
 */
public class CSModuleFactory {
    private static CSModuleFactory INSTANCE;

    public NetHttp netHttp;
    public Authentication authentication;
    public Products products;

    /**
     * Protected so other code goes through get, while subclasses can still be created.
     */
    protected CSModuleFactory() {
        CoreApplication.INJECTOR.inject(this);
    }

    public static synchronized CSModuleFactory get() {
        if (INSTANCE == null) {
            INSTANCE = new CSModuleFactory();
        }
        return INSTANCE;
    }
}
