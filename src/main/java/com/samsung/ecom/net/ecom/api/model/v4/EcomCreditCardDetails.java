/*
 * Gson model carrying card number, card type, CVC and expiry month and year, all held as plain
 * strings under snake_case JSON keys.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCreditCardDetails {

    @SerializedName("card_number")
    public String cardNumber;

    @SerializedName("card_type")
    public String cardType;

    @SerializedName("cvc")
    public String cvc;

    @SerializedName("expiration_month")
    public String expirationMonth;

    @SerializedName("expiration_year")
    public String expirationYear;

}
