package com.sec.android.milksdk.core.util;

/**
 * Reads whole numbers out of the strings the servers send.
 */
public class ParseUtils {

    /** whether the text is a whole number that fits a long (an optional sign, then digits) */
    public static boolean isNumber(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            Long.parseLong(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** the whole number the text holds, or 0 when it holds none */
    public static long toNumber(String text) {
        return isNumber(text) ? Long.parseLong(text.trim()) : 0L;
    }
}
