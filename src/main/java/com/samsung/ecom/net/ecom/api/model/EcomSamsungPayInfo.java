/*
 * Extends the shared pay fields with a plain merchant reference and two fields that have no
 * annotations.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSamsungPayInfo extends EcomSamsungPayBaseInfo {

    @SerializedName("merchant_ref")
    public String merchantRef;

    public String rawPayload;

    public String endlessAisleCustomerName;
}
