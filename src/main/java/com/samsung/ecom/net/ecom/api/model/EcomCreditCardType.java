/*
 * Card types whose JSON names can differ from the constant names: mc maps to MasterCard and diners
 * maps to DinersClub.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public enum EcomCreditCardType {

    @SerializedName("visa")
    visa,

    @SerializedName("amex")
    amex,

    @SerializedName("MasterCard")
    mc,

    @SerializedName("discover")
    discover,

    @SerializedName("DinersClub")
    diners,

    @SerializedName("JCB")
    JCB
}
