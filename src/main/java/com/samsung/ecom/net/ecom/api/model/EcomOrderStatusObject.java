/*
 * Gson-mapped status of part of an order, with status, quantity, delivery date, rejection reason
 * and cancellation date all kept as strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderStatusObject {
  @SerializedName("status")
  public String status;
  @SerializedName("quantity")
  public String quantity;
  @SerializedName("delivery_date")
  public String deliveryDate;
  @SerializedName("rejection_reason")
  public String rejectionReason;
  @SerializedName("cancellation_date")
  public String cancellationDate;
}
