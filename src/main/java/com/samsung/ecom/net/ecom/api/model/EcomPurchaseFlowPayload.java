/*
 * Request body for a purchase flow: template, base SKU and carrier, under the same keys
 * EcomPurchaseFlowId uses but with no id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPurchaseFlowPayload {

    @SerializedName("template_id")
    public EcomFlowTemplate templateId;

    @SerializedName("base_sku_id")
    public String baseSkuId;

    @SerializedName("carrier")
    public EcomCarrier carrier;


    /**
     * Prints the three fields in order; any null field appears as null.
     */
    @Override
    public String toString() {
        return "EcomPurchaseFlowPayload{" +
                "templateId=" + templateId +
                ", baseSkuId='" + baseSkuId + '\'' +
                ", carrier=" + carrier +
                '}';
    }
}
