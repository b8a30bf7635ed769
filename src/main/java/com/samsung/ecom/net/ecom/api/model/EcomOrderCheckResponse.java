/*
 * Response of the order-check call: one EcomCheckResponse each for the address, credit, coverage,
 * port and upgrade checks.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A class representing a response from order-check
 */

public class EcomOrderCheckResponse
{

    @SerializedName("address_check")
    public EcomCheckResponse addressCheck;

    @SerializedName("credit_check")
    public EcomCheckResponse creditCheck;

    @SerializedName("coverage_check")
    public EcomCheckResponse coverageCheck;

    @SerializedName("port_check")
    public EcomCheckResponse portCheck;

    @SerializedName("upgrade_check")
    public EcomCheckResponse upgradeCheck;

    /**
     * Returned alongside the check results. Any of these fields is null when its key is absent.
     */
    @SerializedName("conversation_id")
    public String conversationId;
}
