/*
 * Groups a top-level date and fincar_date with one RadonFulfillmentExpectedDeliveryDate per
 * shipping option key: standard, express, whiteglove and expedited. An option missing from the
 * JSON leaves its field null.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Container of radon api data for expected delivery promises responses
 */
public class RadonFulfillmentExpectedDeliveryDates {

  @SerializedName("date")
  public String date;

  @SerializedName("standard")
  public RadonFulfillmentExpectedDeliveryDate standard;

  @SerializedName("express")
  public RadonFulfillmentExpectedDeliveryDate express;

  @SerializedName("whiteglove")
  public RadonFulfillmentExpectedDeliveryDate whiteglove;

  @SerializedName("fincar_date")
  public String fincarDate;

  @SerializedName("expedited")
  public RadonFulfillmentExpectedDeliveryDate expedited;

}
