package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

public class RadonCartAlert  {
  @c_2("alert_id")
  public String alertId;

  @c_2("sku_id")
  public String skuId;

  @c_2("line_item_id")
  public String lineItemId;

  @c_2("created_date")
  public String createdDate;

  @c_2("modified_date")
  public String modifiedDate;

  @c_2("description")
  public String description;

  /**
   * Null unless set, so check it before reading its fields.
   */
  @c_2("alert_data")
  public RadonAlertData alertData;

  @c_2("display_name")
  public String displayName;
}
