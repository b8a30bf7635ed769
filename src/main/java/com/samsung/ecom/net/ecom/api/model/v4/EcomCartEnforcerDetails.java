/*
 * Carries the carrier activation step of a cart and the two status strings it is checked against.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartEnforcerDetails{

    /**
     * Compare these with carrierActivation.status using equals, since the status is a plain
     * string.
     */
    public final static String ACTIVATION_OPEN = "open";

    public final static String ACTIVATION_COMPLETED = "validated";

    @SerializedName("carrier_activation")
    public EcomCarrierActivation carrierActivation;

}
