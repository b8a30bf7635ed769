/*
 * Holds suggested model codes, and unlike the catalog search response its error starts as null.
 */
package com.samsung.ecomm.api.krypton.event;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class KryptonSuggestResponse {
    public KryptonError error;
    public List<String> modelCodeList = new ArrayList<>();
}
