/*
 * One provider's entry in RadonCartProviderInfo, holding its cart id and store id strings.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonCartProviderInfoProviderDetail {
  // details of each provider
  @SerializedName("cart_id")
  public String cartId;

  @SerializedName("store_id")
  public String storeId;
}
