/*
 * Trade-in charge: the inherited chargeback fields plus the original amount as EcomCurrency.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInCharge extends EcomOrderTradeInChargeBase {

  @SerializedName("original_amount")
  public EcomCurrency originalAmount;

}
