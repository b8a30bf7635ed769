/*
 * Gson-mapped currency code and amount, with the amount stored as a double.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInChargebackAmount {

  @SerializedName("currency")
  public String currency;

  @SerializedName("amount")
  public double amount;

}
