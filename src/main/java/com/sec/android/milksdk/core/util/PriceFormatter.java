package com.sec.android.milksdk.core.util;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Prices as the app shows them: US dollars with two decimals ("$1,299.99").
 */
public class PriceFormatter {

    /** the amount as a price, or null for no amount */
    public static String format(Number amount) {
        if (amount == null) {
            return null;
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(amount.doubleValue());
    }

    /** A sale price, formatted as any price. */
    public static String formatSalePrice(Number amount) {
        return format(amount);
    }

    /** The same as format, under the name some callers use. */
    public static String formatPrice(Number amount) {
        return format(amount);
    }
}
