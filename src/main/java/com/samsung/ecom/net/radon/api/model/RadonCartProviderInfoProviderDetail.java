package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

/**
 * Both ids are plain strings, and either may be null when unset.
 */
public class RadonCartProviderInfoProviderDetail {
  // details of each provider
  @c_2("cart_id")
  public String cartId;

  @c_2("store_id")
  public String storeId;
}
