/*
 * Gson-mapped price breakdown that holds subtotal, tax, discount, shipping and total as currency
 * values, plus financing details read from the finance_info key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPriceSummary
{
    @SerializedName("subtotal")
    public EcomCurrency    subtotal;

    @SerializedName("tax")
    public EcomCurrency    tax;

    @SerializedName("discount")
    public EcomCurrency    discount;

    @SerializedName("shipping")
    public EcomCurrency    shipping;

    @SerializedName("total")
    public EcomCurrency    total;

    @SerializedName("finance_info")
    public EcomFinanceSummaryInfo financeInfo;

   @Override
	public String toString()
	{
		// Builds a debug string from each field's own toString, and a null field prints as null.
		return "PriceSummary{" +
				"subtotal=" + subtotal +
				", tax=" + tax +
				", discount=" + discount +
				", shipping=" + shipping +
				", total=" + total +
				", financeInfo=" + financeInfo +
				"}";
	}
}
