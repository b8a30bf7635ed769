package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

public class RadonCartRefreshPayload {
  // PayPal payment status
  @c_2("paypal_status")
  public String paypalStatus;

  /**
   * The status string is stored as given; nothing here validates it.
   */
  public RadonCartRefreshPayload(String payPalStatus) {
    paypalStatus = payPalStatus;
  }
}
