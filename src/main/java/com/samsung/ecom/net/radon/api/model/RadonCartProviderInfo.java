/*
 * Gson model pairing a list of payment provider codes with a map from provider key to its cart and
 * store ids.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class RadonCartProviderInfo {
    @SerializedName("payment_providers")
    public List<String> providerCodes;
    @SerializedName("providers")
    public Map<String, RadonCartProviderInfoProviderDetail> providerCodeDetailMap;
}
