/*
 * Gson-mapped trade-in state grouping label, valuation, charge, failure and a return-to-customer
 * tracking record. It also holds the is_rtc_enabled flag and an unannotated key field.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInInfo {

  @SerializedName("label")
  public EcomOrderTradeInLabel label;

  @SerializedName("valuation")
  public EcomOrderTradeInValuation valuation;

  @SerializedName("charge")
  public EcomOrderTradeInCharge charge;

  @SerializedName("failure")
  public EcomOrderTradeInFailure failure;

  /**
   * Boxed Boolean, so it stays null when the key is absent, which sets absence apart from false.
   */
  @SerializedName("is_rtc_enabled")
  public Boolean isRTCEnabled;

  @SerializedName("return_to_customer")
  public EcomOrderTrackingInfo returnToCustomer;

  /**
   * Not annotated, so Gson uses the name "key".
   */
  public String key;
}
