package com.samsung.ecomm.api.krypton.model;

/**
 * Suggestions root container
 */
public class KryptonSuggestRoot {
    /**
     * May be null; check before reading suggestions.
     */
    public KryptonSuggest suggest;
}
