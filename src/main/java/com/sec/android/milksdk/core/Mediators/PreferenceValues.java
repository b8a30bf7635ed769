package com.sec.android.milksdk.core.Mediators;

/**
 * The values the user preference server keeps: a preference that holds nothing reads as empty.
 */
public final class PreferenceValues {

    private PreferenceValues() {
    }

    /** whether the value holds nothing: null, blank, an empty JSON object or a JSON null */
    public static boolean isEmpty(String value) {
        if (value == null) {
            return true;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() || "{}".equals(trimmed.replace(" ", "")) || "null".equals(trimmed);
    }
}
