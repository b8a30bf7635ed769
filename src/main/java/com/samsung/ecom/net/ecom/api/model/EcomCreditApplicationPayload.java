/*
 * Request body linking a credit application, held as EcomCreditApplicationData, to the cart given
 * by cartId.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCreditApplicationPayload {

    @SerializedName("cart_id")
    public String cartId;

    @SerializedName("credit_application")
    public EcomCreditApplicationData creditApplication;
}
