/*
 * Gson model holding a HashMap from provider key to that provider's cart id and payment-set flag.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class RadonCartProviderInfo2 {
  @SerializedName("provider_info")
  public HashMap<String, RadonCartProviderInfo2ProviderDetail> providers;
}
