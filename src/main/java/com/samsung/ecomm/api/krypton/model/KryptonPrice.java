/*
 * Base money value shared by the list, sale and MSRP price subclasses: a numeric amount, a
 * currency enum, an optional trade discount with its text, and a tier start quantity.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonPrice {

    /**
     * Number accepts whole or fractional JSON values without fixing a precision here, so callers
     * pick the conversion.
     */
    @SerializedName(value = "value")
    public Number amount;

    public Currency currency;

    /**
     * USD is the only constant, so Gson leaves currency null for any other currency string.
     */
    public static enum Currency {
        @SerializedName(value = "USD")
        USD
    }

    @SerializedName(value = "tradeDiscount")
    public Number tradeDiscount;

    @SerializedName(value = "tradeDiscountText")
    public String tradeDiscountText;

    @SerializedName(value = "tier_start_quantity")
    public Number tierStartQuantity;

}
