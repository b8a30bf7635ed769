/*
 * Gson model for the carrierActivation object, listing eligible SIM and locked-phone SKU and
 * carrier pairs plus carrier names.
 */
package com.samsung.ecomm.api.krypton;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CarrierActivationData {

  @SerializedName("sims")
  public List<CarrierActivationItem> eligiblesims;
  
  @SerializedName("lockedphones")
  public List<CarrierActivationItem> eligiblephones;
  
  /**
   * The JSON key has a double underscore; the field name does not.
   */
  @SerializedName("multiquant__singlesku_carriers")
  public List<String> multiquant_singlesku_eligible_carrier_list;
}
