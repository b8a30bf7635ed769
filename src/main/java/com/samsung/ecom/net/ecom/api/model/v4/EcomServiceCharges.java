/*
 * Service charges; so far only a payment gateway fee.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomServiceCharges {

    @SerializedName("pg_fee")
    public Number pgFee;
}
