package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomInstallmentAmount {

    /**
     * Only USD is declared.
     */
    public enum Currency {
        @c_2("USD")
        USD
    }

    @c_2("value")
    public Number value;

    @c_2("currency")
    public Currency currency;

}
