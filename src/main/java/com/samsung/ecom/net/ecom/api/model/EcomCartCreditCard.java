package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomCartCreditCard {
    @c_2("card_number")
    public String cardNumber;

    /**
     * The expiry month and year are Integer, so either may be null.
     */
    @c_2("expiration_month")
    public Integer expirationMonth;

    @c_2("expiration_year")
    public Integer expirationYear;

    @c_2("card_type")
    public EcomCreditCardType cardType;

    @c_2("cvc")
    public String cvc;

    /**
     * cvc is never printed. expirationYear is the only field printed without quotes.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CartCreditCard{cardNumber='");
        stringBuilder.append(this.cardNumber);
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
