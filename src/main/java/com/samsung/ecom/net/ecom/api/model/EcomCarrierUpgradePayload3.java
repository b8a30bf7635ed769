package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Per-carrier upgrade data. Neither carrier gets the add_line flag in this shape.
 */
public class EcomCarrierUpgradePayload3 {
    @c_2("att")
    public EcomCarrierUpgradePayload2 att;

    @c_2("sprint")
    public EcomCarrierUpgradePayload2 sprint;
}
