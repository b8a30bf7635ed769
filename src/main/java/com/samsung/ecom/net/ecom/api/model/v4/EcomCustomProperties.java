/*
 * Gson model of three boolean flags attached to a delivery mode; any flag missing from the JSON
 * stays false.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCustomProperties {

    @SerializedName("delivery_enabled_by_default_for_all_postal_codes")
    public boolean deliveryEnabledByDefaultForAllPostalCodes;

    @SerializedName("tax_applied")
    public boolean taxApplied;

    @SerializedName("vat_reversal")
    public boolean vatReversal;


}
