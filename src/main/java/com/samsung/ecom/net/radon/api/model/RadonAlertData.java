package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomAlertDataPrice;

import java.util.List;

import ra.c_2;

public class RadonAlertData {

  @c_2("alert_type")
  public String alertType;

  @c_2("alert_reason")
  public String alertReason;

  @c_2("old_price")
  public EcomAlertDataPrice oldPrice;

  @c_2("new_price")
  public EcomAlertDataPrice newPrice;

  /**
   * Number leaves integer or decimal form open, so callers pick intValue or doubleValue and must
   * check for null first.
   */
  @c_2("old_quantity")
  public Number oldQuantity;

  @c_2("new_quantity")
  public Number newQuantity;

  @c_2("old_inventory_status")
  public String oldInventoryStatus;

  @c_2("new_inventory_status")
  public String newInventoryStatus;

  @c_2("programs")
  public List<String> programs;
}
