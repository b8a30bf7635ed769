package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import ra.c_2;

public class RadonCartUserAlert {

  /**
   * Cart-level and line-item alerts share RadonCartAlert, and either list may be null.
   */
  @c_2("cart_alerts")
  public List<RadonCartAlert> cartAlerts;

  @c_2("line_items_alerts")
  public List<RadonCartAlert> lineItemAlerts;

}
