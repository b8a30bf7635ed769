package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * Holds the deferred mini disclaimer string. It is null unless set.
 */
public class PDPContent {
    @c_2("pdpMiniDisclaimerDeferred")
    public String pdpMiniDisclaimerDeferred;
}
