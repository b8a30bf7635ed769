/*
 * Identifies a purchase flow by id, template, base SKU and carrier, each mapped by Gson.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPurchaseFlowId {

    @SerializedName("id")
    public String id;

    @SerializedName("template_id")
    public EcomFlowTemplate templateId;

    @SerializedName("base_sku_id")
    public String baseSkuId;

    @SerializedName("carrier")

    public EcomCarrier carrier;

    /**
     * Labels itself "PurchaseFlowId" and wraps the carrier's toString output in single quotes,
     * unlike EcomPurchaseFlowPayload, which prints it bare.
     */
    @Override
    public String toString() {
        return "PurchaseFlowId{" +
                "id='" + id + '\'' +
                ", templateId=" + templateId +
                ", baseSkuId='" + baseSkuId + '\'' +
                ", carrier='" + carrier + '\'' +
                '}';
    }
}
