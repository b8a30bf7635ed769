package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

public class RadonFulfillmentExpectedDeliveryDate {
  /**
   * A primitive boolean is false when the value is absent.
   */
  @c_2("can_rollback")
  public boolean cannRollback;

  public String date;

  @c_2("fincar_date")
  public String fincarDate;

  @c_2("fincar_child_date")
  public String fincarChildDate;
}
