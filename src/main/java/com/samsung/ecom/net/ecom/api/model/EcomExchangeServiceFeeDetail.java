package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Its Value enum is a separate type from EcomCurrency.Value and EcomExchangeServiceFees.Value. The
 * constants cannot be assigned across those classes.
 */
public class EcomExchangeServiceFeeDetail {
    public enum Value {
        @c_2("USD")USD
    }

    @c_2("id")
    public String id;

    @c_2("amount")
    public Number amount;

    @c_2("currency")
    public EcomExchangeServiceFeeDetail.Value currency;

    @c_2("description")
    public String description;

    @c_2("type")
    public String type;

    @c_2("name")
    public String name;

    /**
     * A primitive, so a fee with no applied value reads as not applied.
     */
    @c_2("applied")
    public boolean applied;
}
