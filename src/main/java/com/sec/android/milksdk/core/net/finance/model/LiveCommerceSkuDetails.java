package com.sec.android.milksdk.core.net.finance.model;

import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceSkuDetails {

    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_PROGRAM = "program";

    @SerializedName("type")
    public String type;

    @SerializedName("sku")
    public String sku;

    @SerializedName("pid")
    public String pid;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @SerializedName("img_url")
    public String imageUrl;

    @SerializedName("cta_label")
    public String ctaLabel;

    @SerializedName("targets")
    public LiveCommerceSkuTarget target;


    /**
     * Marked transient so it stays out of serialization. Only preload() assigns it.
     */
    private transient Product product;

    /**
     * Preloads the data to product based on the type and loaded sku details
     * @return false when the product isn't available in a product catalog or valid deeplink to show.
     */
    public boolean preload() {
        // The lookup runs only for a product type that has a sku. Otherwise the product keeps
        // whatever value it already had.
        if (isProductType() && !StringUtils2.isEmpty(sku)) {
            product = HelperProductDAO.getInstance().getProduct(sku);
        }

        // A product-type entry with no catalog product is still usable if its target has a
        // deeplink or a URL.
        if (product == null && isProductType()) {
            if(target != null && (!StringUtils2.isEmpty(target.deeplink) || !StringUtils2.isEmpty(target.url))){
               return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Get the name from preloaded product
     * or return the title from API.
     */
    public String getName() {
        String name = title;

        if (isProductType() && product != null) {
            name = product.getProductName();
        }
        return name;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * A null or empty type counts as a product. The match ignores case, so "PRODUCT" also
     * qualifies.
     */
    public boolean isProductType() {
        if (StringUtils2.isEmpty(type)) {
            return true;
        }
        return type.equalsIgnoreCase(TYPE_PRODUCT);
    }

}
