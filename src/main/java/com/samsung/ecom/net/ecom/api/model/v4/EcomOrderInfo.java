/*
 * Holds an order's id, purchase-order id and submission date as raw strings that Gson maps from
 * snake_case keys, with plain getters and setters. All three fields carry @Expose, so a Gson
 * instance built with excludeFieldsWithoutExposeAnnotation still reads and writes them.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomOrderInfo {
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("po_id")
    private String poId;
    @Expose
    @SerializedName("submission_date")
    private String submissionDate;

    public String getOrderId() {
        return orderId;
    }

    public String getPoId() {
        return poId;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }
}
