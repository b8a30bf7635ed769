/*
 * Gson payload of a products-by-credit-line response that holds only the object under the key
 * details.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonGetProductsByCreditLineResponsePayload {

    @SerializedName("details")
    public KryptonCreditLineResponseDetails details;
}
