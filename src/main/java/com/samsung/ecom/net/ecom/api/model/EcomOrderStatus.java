/*
 * Gson-mapped order status string with an optional failure reason.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderStatus {
  @SerializedName("status")
  public String status;
  @SerializedName("failure_reason")
  public String failureReason;
}
