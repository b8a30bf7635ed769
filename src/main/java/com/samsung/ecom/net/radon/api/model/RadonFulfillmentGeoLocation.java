package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

public class RadonFulfillmentGeoLocation {

  /**
   * Boxed Double that is null when absent; unboxing without a check throws.
   */
  @c_2("lon")
  public Double longitude;

  @c_2("lat")
  public Double latitude;
}
