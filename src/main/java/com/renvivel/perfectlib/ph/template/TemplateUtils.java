package com.renvivel.perfectlib.ph.template;

/**
 * Reading of the values that makeup templates and SKU data carry as text.
 */
public final class TemplateUtils {
    private TemplateUtils() {
    }

    /**
     * A colour written as hex, "RRGGBB" or "AARRGGBB", with or without a leading '#'; RRGGBB is opaque.
     */
    public static int parseColor(String color) {
        String hex = color.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        final long value = Long.parseLong(hex, 16);
        return hex.length() <= 6 ? (int) (0xFF000000L | value) : (int) value;
    }
}
