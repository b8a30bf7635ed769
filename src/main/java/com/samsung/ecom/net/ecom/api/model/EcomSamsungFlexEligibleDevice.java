/*
 * Links a line item id to two boolean flags, flex_exclusive and included_with_flex, both false
 * when their keys are absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSamsungFlexEligibleDevice {

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("flex_exclusive")
    public boolean flexExclusive;

    @SerializedName("included_with_flex")
    public boolean includedWithFlex;
}
