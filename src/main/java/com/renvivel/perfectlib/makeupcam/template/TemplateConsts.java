package com.renvivel.perfectlib.makeupcam.template;

import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Reading of the numbers and categories that template attributes carry as text.
 */
public final class TemplateConsts {
    private TemplateConsts() {
    }

    /**
     * The integer at the start of the text, as C's atoi reads it: leading blanks and a sign are
     * taken, reading stops at the first non-digit ("12.7" gives 12), and text without digits gives 0.
     */
    public static int atoi(String text) {
        if (text == null) {
            return 0;
        }
        final String s = text.trim();
        int i = 0;
        boolean negative = false;
        if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
            negative = s.charAt(i) == '-';
            i++;
        }
        long value = 0;
        for (; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
            value = value * 10 + (s.charAt(i) - '0');
            if (value > Integer.MAX_VALUE) {
                return negative ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            }
        }
        return (int) (negative ? -value : value);
    }

    /**
     * Effect types that carry a pattern only (accessories): their effects start without a palette.
     */
    public static final Set<String> PATTERN_ONLY_EFFECTS = new HashSet<>(Arrays.asList("eye_wear", "hair_band",
            "necklace", "earrings", "watch", "bracelet", "ring"));

    /**
     * The places of a face where a pattern's masks go, as the bits of a pattern's Positions.
     */
    public enum PatternPosition {
        HIGHLIGHT(1), CONTOUR(2);

        private final int bit;

        PatternPosition(int bit) {
            this.bit = bit;
        }

        /** Whether the positions include this one. */
        public boolean meet(int positions) {
            return (positions & bit) != 0;
        }

        /** The bit of a mask group's position ("highlight", "contour"); 0 for another. */
        public static int of(String position) {
            for (PatternPosition value : values()) {
                if (value.name().equalsIgnoreCase(position)) {
                    return value.bit;
                }
            }
            return 0;
        }
    }

    /**
     * As atoi, but text without a number gives the default.
     */
    public static int atoi(String text, int defaultValue) {
        return text == null || !text.trim().matches("[-+]?\\d.*") ? defaultValue : atoi(text);
    }

    /**
     * The number the text holds; text that holds none gives 0.
     */
    public static float atof(String text) {
        return atof(text, 0.0F);
    }

    public static float atof(String text, float defaultValue) {
        try {
            return text == null ? defaultValue : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * A template category is the SKU feature type name of its mode ("eye_shadow", "lipstick"...);
     * an unknown one gives UNDEFINED.
     */
    public static BeautyMode convertCategoryToBeautyMode(String category) {
        return BeautyMode.valueOfSkuFeatureType(category);
    }

    /**
     * The template category of a mode: its SKU feature type name ("" for a mode without one).
     */
    public static String convertBeautyModeToCategory(BeautyMode beautyMode) {
        return beautyMode.featureType.toString();
    }
}
