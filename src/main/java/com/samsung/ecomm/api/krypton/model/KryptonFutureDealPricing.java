/*
 * Gson model for a deal that has a start and end date, a points count, a sales pitch, and the
 * shared MSRP and sale price types from the main pricing model.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonFutureDealPricing {

    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "type")
    public String type;

    /**
     * Primitive int, so a missing points key leaves this at 0 rather than null.
     */
    public int points;

    /**
     * Both dates stay as raw strings, and nothing here parses or orders them.
     */
    @SerializedName(value = "start_date")
    public String startDate;

    @SerializedName(value = "end_date")
    public String endDate;

    @SerializedName(value = "msrpPrice")
    public KryptonPricingPricingMsrpPrice msrpPrice;

    @SerializedName(value = "salePriceWithQuantity")
    public KryptonPricingPricingSalePrice salePriceWithQuantity;

    @SerializedName(value = "deal_sales_pitch")
    public String dealSalesPitch;
}
