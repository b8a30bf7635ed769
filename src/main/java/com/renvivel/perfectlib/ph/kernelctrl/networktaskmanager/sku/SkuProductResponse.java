/*
 * Reads the product-per-SKU answer as a read-only list of Product pairs, each a SKU guid with its
 * product guid.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;

/**
 * The server's answer to the product GUIDs of SKU GUIDs: one product per SKU.
 */
@Gsonlizable
public final class SkuProductResponse extends GsonBaseResponse {
    private final List<Product> results = Collections.emptyList();

    public List<Product> getProducts() {
        return Collections.unmodifiableList(results);
    }

    @Gsonlizable
    public static final class Product {
        /**
         * Private with getters only, so callers cannot change a parsed pair. Both guids are empty
         * strings when absent.
         */
        private String skuGuid = "";
        private String productGuid = "";

        public String getSkuGuid() {
            return skuGuid;
        }

        public String getProductGuid() {
            return productGuid;
        }

        @Override
        public String toString() {
            // Prints the pair with an arrow: a SKU guid s1 with product p1 prints as s1->p1.
            return skuGuid + "->" + productGuid;
        }
    }
}
