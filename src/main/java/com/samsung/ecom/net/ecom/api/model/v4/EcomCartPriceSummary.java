/*
 * A cart's price totals: subtotal, tax, extra taxes, shipping, total, discount, service charges,
 * regular price, shipping cost split, associated quantities and the price after a trial. Each
 * amount is a Number that stays null when its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartPriceSummary {
    @SerializedName("subtotal")
    public Number subtotal;

    @SerializedName("tax")
    public Number tax;

    /**
     * Extra taxes come as a list of EcomTenureInfo entries, not as one number.
     */
    @SerializedName("additional_taxes")
    public List<EcomTenureInfo> additionalTaxes;

    @SerializedName("shipping")
    public Number shipping;

    @SerializedName("total")
    public Number total;

    @SerializedName("discount")
    public EcomDiscount discount;

    @SerializedName("service_charge")
    public EcomServiceCharges serviceCharges;

    @SerializedName("regular_price")
    public Number regularPrice;

    @SerializedName("shipping_cost_split")
    public EcomShippingCostSplit ecomShippingCostSplit;

    /**
     * A list of plain numbers whose meaning is set by the sender.
     */
    @SerializedName("associated_quantities")
    public List<Number> associatedQuantities;

    @SerializedName("after_trial_price")
    public Number afterTrialPrice;

    /**
     * Prints only subtotal, tax, shipping, total and discount; the remaining fields are left out
     * of the text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EcomCartPriceSummary{");
        sb.append("subtotal=").append(subtotal);
        sb.append(", tax=").append(tax);
        sb.append(", shipping=").append(shipping);
        sb.append(", total=").append(total);
        sb.append(", discount=").append(discount);
        sb.append('}');
        return sb.toString();
    }
}
