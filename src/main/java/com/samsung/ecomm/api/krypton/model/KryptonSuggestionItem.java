package com.samsung.ecomm.api.krypton.model;

/**
 * Suggestion item
 */
public class KryptonSuggestionItem {
    /* suggestion text */
    public String suggestion;

    /**
     * The score below reads 0 when unset.
     */
    public String id;

    /* score */
    public int score;
}
