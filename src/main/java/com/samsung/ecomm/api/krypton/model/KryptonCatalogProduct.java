/*
 * A catalog node that can nest, because children holds further products, so the catalog forms a
 * tree rooted at KryptonCatalog.products. Each node carries its details, taxonomies, collections,
 * value props, stories, offer text and configurator, and several display fields are deprecated.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class KryptonCatalogProduct {
    public String id;

    public String name;

    @Deprecated
    public String displayName;

    @Deprecated
    public String imageUrl;

    public List<String> displayOrder;

    /**
     * The JSON key details maps to the singular detail field.
     */
    @SerializedName("details")
    public KryptonCatalogProductDetail detail;

    @Deprecated
    public List<KryptonCatalogFilter> filters;

    public String type;

    public List<KryptonCatalogProduct> children;

    public KryptonCatalogProductCollection collections;

    public List<KryptonCatalogValueProp> valueProps;

    public List<KryptonCatalogValueProp> valuePropBanners;

    public List<KryptonCatalogStory> stories;

    @SerializedName("taxonomy")
    public List<KryptonCatalogTaxonomy> taxonomies;

    @SerializedName("offer_salesPitch")
    public String offersSalesPitch;

    /**
     * Has no SerializedName, so Gson reads it from referralEnabled, and it stays false when the
     * key is absent.
     */
    public boolean referralEnabled;

    /**
     * keyProduct holds a SKU string, not a nested product object.
     */
    @SerializedName("keyProduct")
    public String keyProductSku;

    @SerializedName("groupedProducts")
    public List<String> groupedProductSkus;

    @SerializedName("mlp_url")
    public String mlpUrl;

    public KryptonCatalogProductConfigurator configurator;
}
