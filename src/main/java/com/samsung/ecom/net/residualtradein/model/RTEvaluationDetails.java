/*
 * Trade-in quote for a device: the trade-in SKU, product name, grade, image, value, offer SKUs and
 * disclaimer.
 */
package com.samsung.ecom.net.residualtradein.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RTEvaluationDetails {
    @SerializedName("tradein_sku")
    public String tradeInSku;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("grade")
    public String grade;

    @SerializedName("image_URL")
    public String imageUrl;

    @SerializedName("value")
    public RTCurrency value;

    @SerializedName("offers")
    public List<String> offerSkus;

    @SerializedName("disclaimer")
    public String disclaimer;

    /**
     * RTCacheData treats this as epoch milliseconds, and treats zero, the default when the key is
     * absent, as no expiry.
     */
    @SerializedName("expiration_date")
    public long expDate;
}
