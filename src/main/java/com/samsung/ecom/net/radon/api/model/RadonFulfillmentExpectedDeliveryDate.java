/*
 * Gson model of one delivery option's date and related fincar dates; can_rollback is a primitive
 * boolean, so it reads false when absent.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonFulfillmentExpectedDeliveryDate {
  @SerializedName("can_rollback")
  public boolean cannRollback;

  public String date;

  @SerializedName("fincar_date")
  public String fincarDate;

  @SerializedName("fincar_child_date")
  public String fincarChildDate;
}
