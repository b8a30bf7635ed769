/*
 * Describes one order line item as Gson maps it from snake_case JSON keys: pricing, quantity,
 * product classification, SKU, subscription id and dates. Every field is a boxed or reference
 * type, so a key missing from the JSON leaves it null rather than zero or false, and callers must
 * null-check before unboxing. Each getter has a matching setter, so code can fill in an instance
 * as well as Gson.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemInfo {

    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("effective_date")
    private String effectiveDate;
    /**
     * Declared as Number, so with Gson's default number handling the value is a lazily parsed
     * Number rather than a Double; read it with doubleValue() or similar instead of casting to a
     * concrete class. regularPrice behaves the same way.
     */
    @Expose
    @SerializedName("final_price")
    private Number finalPrice;
    @Expose
    @SerializedName("line_item_id")
    private String lineItemId;
    @Expose
    @SerializedName("product_group")
    private String productGroup;
    @Expose
    @SerializedName("product_type")
    private String productType;
    /**
     * Integer rather than int, so an absent quantity is null, and unboxing it in arithmetic would
     * throw NullPointerException.
     */
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    @Expose
    @SerializedName("regular_price")
    private Number regularPrice;
    @Expose
    @SerializedName("sku")
    private String sku;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("subscription_id")
    private String subscriptionId;
    /**
     * Boolean, so null means the JSON gave no trial flag, which is distinct from an explicit
     * false.
     */
    @Expose
    @SerializedName("trial")
    private Boolean trial;

    public String getCurrency() {
        return currency;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public Number getFinalPrice() {
        return finalPrice;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public String getProductType() {
        return productType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Number getRegularPrice() {
        return regularPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public Boolean getTrial() {
        return trial;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setFinalPrice(Number finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRegularPrice(Number regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTrial(Boolean trial) {
        this.trial = trial;
    }

}
