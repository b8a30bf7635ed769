package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * Each label is independent and may be null, so check it before reading its fields.
 */
public class KryptonPromoLabels {

    @c_2("comingSoon")
    public KryptonPromoLabel comingSoon;
    @c_2("preRegister")
    public KryptonPromoLabel preRegister;
    @c_2("register")
    public KryptonPromoLabel register;
    @c_2("verify")
    public KryptonPromoLabel verify;
    @c_2("ineligible")
    public KryptonPromoLabel ineligible;
    @c_2("viewStatus")
    public KryptonPromoLabel viewStatus;
}
