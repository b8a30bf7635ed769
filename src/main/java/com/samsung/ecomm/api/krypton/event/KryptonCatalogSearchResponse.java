/*
 * Holds a catalog search result, which is a list of model codes plus an error that starts as code
 * 0 with an empty message.
 */
package com.samsung.ecomm.api.krypton.event;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class KryptonCatalogSearchResponse {
    public KryptonError error = new KryptonError(0, "");
    public List<String> modelcodeList = new ArrayList<>();
}
