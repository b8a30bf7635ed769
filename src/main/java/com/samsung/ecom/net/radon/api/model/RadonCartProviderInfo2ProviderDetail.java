/*
 * One provider's cart id and set_payment flag; the flag is a Boolean, so it is null when absent.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonCartProviderInfo2ProviderDetail {
  // details of each provider
  @SerializedName("cart_id")
  public String cartId;

  @SerializedName("set_payment")
  public Boolean paymentSet;
}
