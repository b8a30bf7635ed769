/*
 * Amounts for a group of quantities: associated quantities, discount, reversed VAT, shipping,
 * subtotal and tax.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomQuantityGroup {
    /**
     * A list of Number, so read each element through Number methods such as intValue().
     */
    @SerializedName("associated_quantities")
    public List<Number> associatedQuantities;
    @SerializedName("discount")
    public EcomDiscount discount;
    @SerializedName("reversed_vat_amount")
    public Number reversedVatAmount;
    @SerializedName("shipping")
    public Number shipping;
    @SerializedName("subtotal")
    public Number subtotal;
    @SerializedName("tax")
    public Number tax;
}
