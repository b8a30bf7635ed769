/*
 * Request body carrying a list of payback discount line items and a payback category, which Gson
 * maps to items and payback_category.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomOrderPaybackDiscountRequestPayload {

    public List<EcomOrderPaybackDiscountLineItem> getItems() {
        return items;
    }

    public String getPaybackCategory() {
        return paybackCategory;
    }

    public void setItems(List<EcomOrderPaybackDiscountLineItem> items) {
        this.items = items;
    }

    public void setPaybackCategory(String paybackCategory) {
        this.paybackCategory = paybackCategory;
    }

    /**
     * Starts null, and Gson leaves null fields out of its output unless serializeNulls is set, so
     * an unset list sends no items key at all.
     */
    @Expose
    @SerializedName("items")
    private List<EcomOrderPaybackDiscountLineItem> items = null;
    @Expose
    @SerializedName("payback_category")
    private String paybackCategory;



}
