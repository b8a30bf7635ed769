/*
 * Holds one deferred-finance disclaimer string for the product page, read from the
 * pdpMiniDisclaimerDeferred key; it is null when absent.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class PDPContent {
    @SerializedName("pdpMiniDisclaimerDeferred")
    public String pdpMiniDisclaimerDeferred;
}
