package com.samsung.ecom.net.radon.api.model;

import java.util.HashMap;

import ra.c_2;

public class RadonCartProviderInfo2 {
  /**
   * Declared as HashMap, so no other Map type can be assigned.
   */
  @c_2("provider_info")
  public HashMap<String, RadonCartProviderInfo2ProviderDetail> providers;
}
