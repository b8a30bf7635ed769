package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

/**
 * Container of radon api data for expected delivery promises responses
 */
public class RadonFulfillmentExpectedDeliveryDates {

  @c_2("date")
  public String date;

  /**
   * Each delivery option may be null when absent, so check it before reading its dates.
   */
  @c_2("standard")
  public RadonFulfillmentExpectedDeliveryDate standard;

  @c_2("express")
  public RadonFulfillmentExpectedDeliveryDate express;

  @c_2("whiteglove")
  public RadonFulfillmentExpectedDeliveryDate whiteglove;

  @c_2("fincar_date")
  public String fincarDate;

  @c_2("expedited")
  public RadonFulfillmentExpectedDeliveryDate expedited;

}
