/*
 * Gson model of one alert's data: a type and reason, before-and-after price, quantity and
 * inventory status pairs, and a list of program strings.
 */
package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomAlertDataPrice;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonAlertData {

  @SerializedName("alert_type")
  public String alertType;

  @SerializedName("alert_reason")
  public String alertReason;

  @SerializedName("old_price")
  public EcomAlertDataPrice oldPrice;

  @SerializedName("new_price")
  public EcomAlertDataPrice newPrice;

  /**
   * Quantities are declared as Number, so callers convert with intValue() or doubleValue() and
   * must check for null first.
   */
  @SerializedName("old_quantity")
  public Number oldQuantity;

  @SerializedName("new_quantity")
  public Number newQuantity;

  @SerializedName("old_inventory_status")
  public String oldInventoryStatus;

  @SerializedName("new_inventory_status")
  public String newInventoryStatus;

  @SerializedName("programs")
  public List<String> programs;
}
