/*
 * Gson model mapping JSON lon and lat to boxed Doubles, which stay null when absent.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonFulfillmentGeoLocation {

  @SerializedName("lon")
  public Double longitude;

  @SerializedName("lat")
  public Double latitude;
}
