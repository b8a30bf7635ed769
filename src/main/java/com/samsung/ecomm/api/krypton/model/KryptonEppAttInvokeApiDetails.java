/*
 * A package-private request description made up of a URL plus header and parameter maps.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.Map;

class KryptonEppAttInvokeApiDetails {

    public Map<String, String> header;
    public Map<String, String> params;
    public String url;
}
