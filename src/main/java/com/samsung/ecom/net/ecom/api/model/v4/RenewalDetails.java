/*
 * Adds the "renewal_id" key to the fields it inherits from EcomChargeBackDetails.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class RenewalDetails extends EcomChargeBackDetails {

    @SerializedName("renewal_id")
    public String renewalId;
}
