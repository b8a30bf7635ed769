package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Constant names differ from their annotated strings. For example, mc carries "MasterCard" and
 * diners carries "DinersClub". Match on the constant, not on its name().
 */
public enum EcomCreditCardType {

    @c_2("visa")
    visa,

    @c_2("amex")
    amex,

    @c_2("MasterCard")
    mc,

    @c_2("discover")
    discover,

    @c_2("DinersClub")
    diners,

    @c_2("JCB")
    JCB
}
