/*
 * Carrier activation state as a raw status string, compared against the values defined in
 * EcomCartEnforcerDetails.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierActivation{

    @SerializedName("status")
    public String status;

}
