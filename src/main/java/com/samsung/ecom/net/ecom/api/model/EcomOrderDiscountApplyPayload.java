package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * A class representing a discount being applied to an order at submission
 *
 * */
public class EcomOrderDiscountApplyPayload
{

    @c_2("line_item_ids")
    public List<String> lineItemIds;

    @c_2("trigger_code")
    public String triggerCode;

    @c_2("trigger_meta_data")
    public EcomDiscountTriggerMetadata triggerMetadata;

    /**
     * discountValue and discountAmountV4 are both boxed and may be null.
     */
    @c_2("discount_value")
    public Number discountValue;

    /**
     * Tagged "discount_amount" and left out of toString.
     */
    @c_2("discount_amount")
    public Number discountAmountV4;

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
