package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartRecommendedProducts implements Comparable<EcomCartRecommendedProducts> {

    /**
     * This flag has no c_2 and starts false.
     */
    public boolean isProductGroup;

    @c_2("display_name")
    public String displayName;

    @c_2("sku")
    public String sku;

    @c_2("family_id")
    public String familyId;

    @c_2("cost")
    public EcomCartProductPrice cost;

    @c_2("product_image")
    public String productImageUrl;

    @c_2("thumbnail_image")
    public String thumbnailImageUrl;

    @c_2("sort_order")
    public int sortOrder;

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Places an item with a larger sortOrder after the other one, so sorting runs in ascending
     * sortOrder.
     */
    @Override
    public int compareTo(EcomCartRecommendedProducts another) {

        if (getSortOrder() > another.getSortOrder()) {
            return 1;
        } else
        {
            return -1;
        }
    }
}
