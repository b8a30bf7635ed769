/*
 * One SKU and carrier pair, filled by Gson from either list in CarrierActivationData.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.annotations.SerializedName;

public class CarrierActivationItem {

  @SerializedName("sku")
  public String sku;
  
  @SerializedName("carrier")
  public String carrier;
}
