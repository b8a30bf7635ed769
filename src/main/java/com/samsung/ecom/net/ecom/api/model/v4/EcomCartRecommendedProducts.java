/*
 * A recommended product in the cart with its name, SKU, family, prices, images and sort order.
 * compareTo orders instances by sortOrder, so sorting a list puts the lowest values first.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartRecommendedProducts implements Comparable<EcomCartRecommendedProducts> {

    /**
     * Has no SerializedName, so its JSON key follows Gson's field naming; it defaults to false.
     */
    public boolean isProductGroup;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("sku")
    public String sku;

    @SerializedName("family_id")
    public String familyId;

    @SerializedName("cost")
    public EcomCartProductPrice cost;

    @SerializedName("product_image")
    public String productImageUrl;

    @SerializedName("thumbnail_image")
    public String thumbnailImageUrl;

    /**
     * A missing key leaves 0, which sorts ahead of any positive order.
     */
    @SerializedName("sort_order")
    public int sortOrder;

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Compares instead of subtracting, so extreme values cannot overflow. Sort orders 2 and 5 give
     * -1, 5 and 2 give 1, and equal orders give 0.
     */
    @Override
    public int compareTo(EcomCartRecommendedProducts another) {

        if (getSortOrder() > another.getSortOrder()) {
            return 1;
        } else
        {
            return getSortOrder() < another.getSortOrder() ? -1 : 0;
        }
    }
}
