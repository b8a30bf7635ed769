package com.sec.android.milksdk.core.net.finance.model;

import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;

import utils.StringUtils2;

import ra.c_2;

public class LiveCommerceSkuDetails {

    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_PROGRAM = "program";

    @c_2("type")
    public String type;

    @c_2("sku")
    public String sku;

    @c_2("pid")
    public String pid;

    @c_2("title")
    public String title;

    @c_2("message")
    public String message;

    @c_2("img_url")
    public String imageUrl;

    @c_2("cta_label")
    public String ctaLabel;

    @c_2("targets")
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
