/*
 * Gson-mapped trade-in shipping label: shipment id, status, label and ship-by dates, attachments
 * and a string-keyed map of tracking records.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInLabel {

  @SerializedName("shipment_id")
  public String shipmentId;

  @SerializedName("status")
  public String status;

  @SerializedName("label_generated_date")
  public String labelGeneratedDate;

  @SerializedName("ship_by_date")
  public String shipByDate;

  /**
   * Nothing in this class copies the map keys into each EcomOrderTrackingInfo.key, unlike
   * EcomOrderLineItemShipmentInfo.getTrackingInfo.
   */
  @SerializedName("shipment")
  public HashMap<String, EcomOrderTrackingInfo> shipment;

  @SerializedName("attachments")
  public List<EcomOrderAttachment> attachments;

}
