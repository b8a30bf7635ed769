package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import ra.c_2;

public class EcomCartPriceSummary {
    @c_2("subtotal")
    public Number subtotal;

    @c_2("tax")
    public Number tax;

    /**
     * The list may be null rather than empty.
     */
    @c_2("additional_taxes")
    public List<EcomTenureInfo> additionalTaxes;

    @c_2("shipping")
    public Number shipping;

    @c_2("total")
    public Number total;

    @c_2("discount")
    public EcomDiscount discount;

    @c_2("service_charge")
    public EcomServiceCharges serviceCharges;

    @c_2("regular_price")
    public Number regularPrice;

    @c_2("shipping_cost_split")
    public EcomShippingCostSplit ecomShippingCostSplit;

    /**
     * Amounts are Number and may be null, so check before converting them.
     */
    @c_2("associated_quantities")
    public List<Number> associatedQuantities;

    @c_2("after_trial_price")
    public Number afterTrialPrice;

    /**
     * Prints only subtotal, tax, shipping, total and discount; the other fields are left out.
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
