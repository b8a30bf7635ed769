/*
 * Gson wrapper nesting Affirm financing details under the affirm key.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomFinanceDetails {
    @SerializedName("affirm")
    public EcomFinanceDetailsAffirm ecomFinanceDetailsAffirm;
}
