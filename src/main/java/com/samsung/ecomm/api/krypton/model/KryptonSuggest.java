package com.samsung.ecomm.api.krypton.model;

import java.util.List;

/**
 * The found count defaults to 0, and the list may be null.
 */
public class KryptonSuggest {

    /* array of suggestions */
    public List<KryptonSuggestionItem> suggestions;

    /* number found */
    public int found;

    /* the query that was searched */
    public String query;
}
