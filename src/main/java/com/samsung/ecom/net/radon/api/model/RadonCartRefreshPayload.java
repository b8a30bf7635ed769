/*
 * Holds one string, set by the constructor and serialized by Gson under the key paypal_status.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonCartRefreshPayload {
  // PayPal payment status
  @SerializedName("paypal_status")
  public String paypalStatus;

  public RadonCartRefreshPayload(String payPalStatus) {
    paypalStatus = payPalStatus;
  }
}
