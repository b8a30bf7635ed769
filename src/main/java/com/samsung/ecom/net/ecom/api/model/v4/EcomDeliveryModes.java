/*
 * Gson model of one delivery mode option, described much like a product entry. It holds group id
 * and name, SKU and model codes, flags and user flags, images, review data, trade-in and sale
 * price. It also holds the custom_properties flags.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomDeliveryModes {

    @SerializedName("custom_properties")
    public EcomCustomProperties customProperties;

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("group_name")
    public String groupName;

    public boolean overrideToFree = false;

    @SerializedName("sku")
    public String sku;

    @SerializedName("applicable_payment_providers")
    public List<String> applicablePaymentProviders;


    @SerializedName("common_code")
    public String commonCode;

    @SerializedName("model_code")
    public String modelCode;

    @SerializedName("model_name")
    public String modelName;

    @SerializedName("upc_code")
    public String upcCode;

    @SerializedName("flags")
    public EcomFlags flags;

    @SerializedName("user_flags")
    public EcomFlags userFlags;

    @SerializedName("product_display_name")
    public String productDisplayName;

    @SerializedName("delivery_group")
    public String deliveryGroup;

    @SerializedName("sku_source")
    public String skuSource;


    @SerializedName("short_description")
    public String shortDescription;

    @SerializedName("images")
    public EcomImages ecomImages;

    @SerializedName("tenant_id")
    public String tenantId;

    /**
     * Primitive, so a response without this key leaves it false rather than null.
     */
    @SerializedName("postal_code_availability")
    public boolean postalCodeAvailability;

    @SerializedName("review_rating")
    public String reviewRating;

    /**
     * Kept as Number, so callers choose the conversion. It is null when the key is absent.
     */
    @SerializedName("number_of_reviews")
    public Number numberOfReviews;

    @SerializedName("supports")
    public List<String> supports;

    @SerializedName("product_type")
    public String productType;

    @SerializedName("trade_in")
    public EcomTradeIn tradeIn;

    @SerializedName("sale_price")
    public EcomSalePrice salePrice;

}
