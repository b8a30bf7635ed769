/*
 * One device family offered for an upgrade, with the upgrade window's start and end dates kept as
 * unparsed strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomUpgradeDeviceOptions {

    @SerializedName("family_name")
    public String familyName;

    @SerializedName("SKU_family")
    public String skuFamily;

    @SerializedName("upgrade_window_start_date")
    public String upgradeWindowStartDate;

    @SerializedName("upgrade_window_end_date")
    public String upgradeWindowEndDate;
}
