/*
 * Gson model of a purchase flow response: flow id, template, base SKU, carrier, steps, finance
 * data and a free-form property bag; EcomPurchaseFlowResponsePayload extends it with the cart.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPurchaseFlowResponsePayload2 {

    @SerializedName("purchase_flow_id")
    public String purchaseFlowId;

    @SerializedName("template_id")
    public EcomFlowTemplate templateId;

    @SerializedName("base_sku_id")
    public String baseSkuId;

    @SerializedName("carrier")
    public EcomCarrier carrier;

    @SerializedName("steps")
    public EcomPurchaseFlowSteps steps;

    @SerializedName("finance")
    public EcomAvailableCreditModel finance;

    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings, Double numbers or
     * booleans, and callers must cast.
     */
    @SerializedName("property_bag")
    public Object propertyBag;

    @Override
    public String toString() {
        return "EcomPurchaseFlowResponsePayload2{" +
                "purchaseFlowId='" + purchaseFlowId + '\'' +
                ", templateId=" + templateId +
                ", baseSkuId='" + baseSkuId + '\'' +
                ", carrier=" + carrier +
                ", steps=" + steps +
                ", finance=" + finance +
                ", propertyBag=" + propertyBag +
                '}';
    }
}
