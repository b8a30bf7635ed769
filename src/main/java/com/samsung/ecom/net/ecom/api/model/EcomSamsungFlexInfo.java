/*
 * A schema version string plus the list of eligible devices, each tied to a line item id.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomSamsungFlexInfo {

    @SerializedName("schema_version")
    public String schemaVersion;

    @SerializedName("eligible_devices")
    public List<EcomSamsungFlexEligibleDevice> eligibleDevices;
}
