package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

public class RadonCartProviderInfo2ProviderDetail {
  // details of each provider
  @c_2("cart_id")
  public String cartId;

  /**
   * Boxed Boolean that is null when unset; unboxing without a check throws.
   */
  @c_2("set_payment")
  public Boolean paymentSet;
}
