/*
 * Gson-mapped tracking record for a shipment: ids, status, dates, quantities, carrier data,
 * attachments, history events and weight. EcomOrderLineItemShipmentInfo.getTrackingInfo fills key
 * with the map key each entry sits under. Trade-in labels and the return-to-customer field of
 * EcomOrderTradeInInfo reuse this type.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTrackingInfo {

  /**
   * The status field is a plain String, so this enum doesn't limit what Gson reads. Its JSON names
   * match the constant names.
   */
  public enum Status {
    @SerializedName(value = "LabelGenerated")
    LabelGenerated,
    @SerializedName(value = "Shipped")
    Shipped,
    @SerializedName(value = "InTransit")
    InTransit,
    @SerializedName(value = "Delivered")
    Delivered,
    @SerializedName(value = "Installed")
    Installed,
    @SerializedName(value = "OutForDelivery")
    OutForDelivery,
    @SerializedName(value = "AtHub")
    AtHub,
    @SerializedName(value = "ReplacementInitiated")
    ReplacementInitiated
  }

  @SerializedName("tracking_id")
  public String trackingId;

  @SerializedName("last_update_time")
  public String lastUpdateTime;

  /**
   * Quantities mix types: quantity and shipmentQuantity are ints that default to 0.
   * deliveryQuantity and shipQuantity are strings that stay null when absent.
   */
  @SerializedName("quantity")
  public int quantity;

  @SerializedName("status_timestamp")
  public String statusTimestamp;

  @SerializedName("ship_date")
  public String shipDate;

  @SerializedName("status")
  public String status;

  @SerializedName("delivered_quantity")
  public String deliveryQuantity;

  @SerializedName("estimated_delivery_date")
  public String estimatedDeliveryDate;

  @SerializedName("shipment_id")
  public String shipmentId;

  @SerializedName("fulfillment_method")
  public String fulfillmentMethod;

  @SerializedName("attachments")
  public List<EcomOrderAttachment> attachments;

  @SerializedName("fulfillment_carrier_id")
  public String fulfillmentCarrierId;

  /**
   * Mapped independently of the single trackingId, so the two need not agree.
   */
  @SerializedName("tracking_ids")
  public List<String> trackingIds;

  @SerializedName("tracking_url")
  public String trackingUrl;

  @SerializedName("fulfillment_notification_time")
  public String fulfillmentNotificationTime;

  @SerializedName("rtc_initiated_date")
  public String rtcInitiatedDate;

  @SerializedName("ship_quantity")
  public String shipQuantity;

  @SerializedName("history")
  public List<EcomOrderTrackingHistory> history;

  @SerializedName("shipment_quantity")
  public int shipmentQuantity;

  @SerializedName("carrier_shipment_method")
  public String carrierShipmentMethod;

  @SerializedName("weight")
  public EcomOrderTrackingWeight weight;

  /**
   * Not annotated, so Gson reads and writes it as "key". getTrackingInfo overwrites it with the
   * map key.
   */
  public String key;

}
