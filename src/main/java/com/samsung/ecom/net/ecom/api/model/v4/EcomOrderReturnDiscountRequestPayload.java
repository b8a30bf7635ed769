/*
 * Request body for a return discount with the same shape as the payback discount payload: a list
 * of EcomOrderPaybackDiscountLineItem entries plus a payback category.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomOrderReturnDiscountRequestPayload {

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
     * Left null until setItems is called; with Gson's default settings, a null list is omitted
     * from the serialized JSON rather than sent as null.
     */
    @Expose
    @SerializedName("items")
    private List<EcomOrderPaybackDiscountLineItem> items = null;
    @Expose
    @SerializedName("payback_category")
    private String paybackCategory;



}
