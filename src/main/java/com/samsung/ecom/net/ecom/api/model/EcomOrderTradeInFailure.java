/*
 * Gson-mapped trade-in failure with a date, related order id and reason string. Its three static
 * failure-reason constants are not mapped by Gson.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInFailure {

  public static final String FAILURE_PAST_SHIP_DATE = "PAST_SHIP_DATE";
  public static final String FAILURE_CHARGE_FAILED = "CHARGE_FAILED";
  public static final String FAILURE_CHARGE_OPTION_UNAVAILABLE = "CHARGE_OPTION_UNAVAILABLE";

  @SerializedName("failure_date")
  public String failureDate;

  @SerializedName("related_order_id")
  public String relatedOrderId;

  @SerializedName("failure_reason")
  public String failureReason;

}
