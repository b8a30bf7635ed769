/*
 * Gson model recording when a contract was accepted and which version, both held as strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomContractAcceptanceInfo {

    @SerializedName("acceptance_time")
    public String acceptanceTime;

    @SerializedName("version")
    public String version;
}
