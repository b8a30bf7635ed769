package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * One pricing tier. All amounts and quantities are Numbers and may be null.
 */
public class TierPricingInfo {

    @c_2(value = "type")
    public String type;

    @c_2(value = "value")
    public Number value;

    @c_2(value = "unit_price")
    public Number unitPrice;

    @c_2(value = "tier_start_quantity")
    public Number tierStartQuantity;

    public Number tierEndQuantity;
}
