package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Each constant name matches its annotation value letter for letter, including the mixed case of
 * sUP.
 */
public enum EcomFlowTemplate{
    @c_2("ecom")
    ecom,
    @c_2("sUP")
    sUP,
    @c_2("fincar")
    fincar,
    @c_2("all")
    all,
    @c_2("unknown")
    unknown
}
