package com.samsung.ecomm.commons.ui;

import android.os.Bundle;

/**
 * Opens a product's page on a page's host, through the router.
 */
public class ProductNavigator {

    private final AppRouter router = new AppRouter();
    private final NavigationHost host;

    public ProductNavigator(NavigationHost host) {
        this.host = host;
    }

    /** The product's page (with its configurator when it has one, id other than -1). */
    public void openProduct(String sku, String productName, String productOptionTag, Long configuratorId, Bundle args) {
        boolean hasConfigurator = configuratorId != null && configuratorId != -1;
        router.openProductDetail(host, productName, sku, false, hasConfigurator, productOptionTag);
    }
}
