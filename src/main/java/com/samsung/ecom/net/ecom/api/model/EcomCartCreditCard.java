/*
 * Credit card details for a cart, with a toString that masks the number before it reaches logs.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartCreditCard {
    @SerializedName("card_number")
    public String cardNumber;

    @SerializedName("expiration_month")
    public Integer expirationMonth;

    @SerializedName("expiration_year")
    public Integer expirationYear;

    @SerializedName("card_type")
    public EcomCreditCardType cardType;

    @SerializedName("cvc")
    public String cvc;

    /**
     * Writes expiry and card type but never the cvc, and shows the card number only as its last
     * four digits behind four asterisks.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CartCreditCard{cardNumber='");
        // Math.max clamps the start at 0 for short numbers: "1234567890123456" gives "****3456",
        // "12" gives "****12", and a null number stays null.
        stringBuilder.append(this.cardNumber == null ? null : "****" + this.cardNumber.substring(Math.max(0, this.cardNumber.length() - 4)));
        stringBuilder.append('\'');
        stringBuilder.append(", expirationMonth='");
        stringBuilder.append(this.expirationMonth);
        stringBuilder.append('\'');
        stringBuilder.append(", expirationYear=");
        stringBuilder.append(this.expirationYear);
        stringBuilder.append(", cardType='");
        stringBuilder.append(this.cardType);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
