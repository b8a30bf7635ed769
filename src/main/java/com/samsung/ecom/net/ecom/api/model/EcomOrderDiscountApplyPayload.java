/*
 * Discount applied to the listed line items at order submission, with its trigger code, trigger
 * metadata, a value and an amount.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A class representing a discount being applied to an order at submission
 *
 * */
public class EcomOrderDiscountApplyPayload
{

    @SerializedName("line_item_ids")
    public List<String> lineItemIds;

    @SerializedName("trigger_code")
    public String triggerCode;

    @SerializedName("trigger_meta_data")
    public EcomDiscountTriggerMetadata triggerMetadata;

    @SerializedName("discount_value")
    public Number discountValue;

    /**
     * JSON discount_amount goes into discountAmountV4, a field separate from discountValue.
     */
    @SerializedName("discount_amount")
    public Number discountAmountV4;

    /**
     * Leaves discountAmountV4 out of the output.
     */
    @Override
    public String toString() {
        return "EcomOrderDiscountApplyPayload{" +
                "lineItemIds=" + lineItemIds +
                ", triggerCode=" + triggerCode +
                ", triggerMetadata=" + triggerMetadata +
                ", discountValue='" + discountValue + '\'' +
                '}';
    }

}
