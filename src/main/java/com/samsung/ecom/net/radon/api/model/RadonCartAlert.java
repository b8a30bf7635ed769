/*
 * Gson model of one cart alert, naming the alert, its SKU and line item, raw string timestamps,
 * display text, and nested RadonAlertData.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonCartAlert  {
  @SerializedName("alert_id")
  public String alertId;

  @SerializedName("sku_id")
  public String skuId;

  @SerializedName("line_item_id")
  public String lineItemId;

  @SerializedName("created_date")
  public String createdDate;

  @SerializedName("modified_date")
  public String modifiedDate;

  @SerializedName("description")
  public String description;

  @SerializedName("alert_data")
  public RadonAlertData alertData;

  @SerializedName("display_name")
  public String displayName;
}
