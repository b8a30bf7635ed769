/*
 * Gson model splitting a user's alerts into cart-level and line-item-level lists of
 * RadonCartAlert; either list may be null.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonCartUserAlert {

  @SerializedName("cart_alerts")
  public List<RadonCartAlert> cartAlerts;

  @SerializedName("line_items_alerts")
  public List<RadonCartAlert> lineItemAlerts;

}
