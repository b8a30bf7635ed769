/*
 * Gson model grouping three amount-and-currency values for an exchange estimate: total, exchange
 * discount and exchange value.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomEstimatedDiscount {


        @SerializedName("total")
        public EcomEstimatedDiscountTotal total;

        @SerializedName("exchange_discount")
        public EcomEstimatedDiscountTotal exchangeDiscount;

        @SerializedName("exchange_value")
        public EcomEstimatedDiscountTotal exchangeValue;




}
