/*
 * Gson model of a line item's pricing: unit, list, regular, sale, display and renewal prices,
 * trial amounts, totals, quantity groups and additional taxes. Amounts are declared as Number, so
 * callers convert them with methods such as floatValue.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemPrice {
    @SerializedName("after_trial_price")
    public Number afterTrialPrice;
    @SerializedName("trial_price")
    public Number trialPrice;
    @SerializedName("quantity_groups")
    public List<EcomQuantityGroup> quantityGroups;
    /**
     * A primitive, so it stays false unless the JSON sets epp_limit_exceeded to true.
     */
    @SerializedName("epp_limit_exceeded")
    public boolean eppLimitExceeded;
    @SerializedName("additional_taxes")
    public List<EcomTenureInfo> additionalTaxes;
    @SerializedName("display_price")
    public Number displayPrice;
    @SerializedName("sale_price_info")
    public EcomSalePriceInfo salePriceInfo;
    @SerializedName("residual_amount")
    public Number residualAmount;
    @SerializedName("renewal_price")
    public Number renewalPrice;
    @SerializedName("sale_price")
    public Number salePrice;
    @SerializedName("regular_price")
    public Number regularPrice;
    @SerializedName("unit_list_price")
    public Number unitListPrice;
    @SerializedName("unit_price")
    public Number unitPrice;
    @SerializedName("total")
    public Number total;
    /**
     * The JSON key subtotal maps to the field subTotal.
     */
    @SerializedName("subtotal")
    public Number subTotal;
}
