/*
 * Gson-mapped chargeback record for a trade-in. It holds the parent line item, order, po and SKU
 * ids, status, chargeback order ids and amount, payment options and methods, and exchange details.
 * It also holds the created, initiated, completed and failed dates. EcomOrderTradeInCharge extends
 * it with the original amount.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInChargeBase {

  /**
   * Static, so Gson leaves it out of both reading and writing.
   */
  public static String CHARGE_BACK_STATUS_FAILED = "chargeback_failed";

  @SerializedName("id")
  public String id;

  @SerializedName("parent_line_item_id")
  public String parentLineItemId;

  @SerializedName("parent_order_id")
  public String parentOrderId;

  @SerializedName("parent_po_id")
  public String parentPoId;

  @SerializedName("parent_sku_id")
  public String parentSkuId;

  @SerializedName("parent_line_item_status")
  public String parentLineItemStatus;

  /**
   * paymentOptions and paymentMethods are separate lists read from different keys.
   */
  @SerializedName("payment_options")
  public List<String> paymentOptions;

  /**
   * Defaults to false when the key is absent.
   */
  @SerializedName("is_past_ship_date")
  public boolean isPastShipDate;

  /**
   * Read from the JSON key "status" but held under the name chargebackStatus.
   */
  @SerializedName("status")
  public String chargebackStatus;

  @SerializedName("chargeback_order_id")
  public String chargebackOrderId;

  @SerializedName("chargeback_po_id")
  public String chargebackPoId;

  @SerializedName("chargeback_dr_order_id")
  public String chargebackDROrderId;

  /**
   * Uses EcomCurrency, unlike the double amount in EcomOrderTradeInChargebackAmount.
   */
  @SerializedName("chargeback_amount")
  public EcomCurrency chargebackAmount;

  @SerializedName("chargeback_details_id")
  public String chargebackDetailsId;

  @SerializedName("chargeback_fail_reason")
  public String chargebackFailReason;

  @SerializedName("payment_methods")
  public List<String> paymentMethods;

  @SerializedName("exchange_details_id")
  public String exchangeDetailsId;

  @SerializedName("chargeback_initiated_date")
  public String chargebackInitiatedDate;

  @SerializedName("chargeback_created_date")
  public String chargebackCreatedDate;

  @SerializedName("exchange_type")
  public String exchangeType;

  @SerializedName("chargeback_completed_date")
  public String chargebackCompletedDate;

  @SerializedName("chargeback_failed_date")
  public String chargebackFailedDate;


}
