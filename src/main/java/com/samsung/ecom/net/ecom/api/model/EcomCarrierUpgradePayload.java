package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The mobile-only upgrade payload plus the add_line flag. The flag is a Boolean, so it may be
 * null.
 */
public class EcomCarrierUpgradePayload extends EcomCarrierUpgradePayload2 {
    @c_2("add_line")
    public Boolean isAddLine;
}
