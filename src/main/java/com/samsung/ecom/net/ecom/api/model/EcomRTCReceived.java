/*
 * Receipt details: received date, failure reasons, chargeback amount, an awaiting-disposition
 * flag, the IMEI and a staging id.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomRTCReceived {

    @SerializedName("received_date")
    public String receivedDate;

    @SerializedName("failure_reasons")
    public List<String> failureReasons;

    @SerializedName("chargeback_amount")
    public EcomCurrency chargebackAmount;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @SerializedName("imm_awaiting_disposition")
    public boolean immAwaitingDisposition;

    @SerializedName("imei")
    public String imei;

    @SerializedName("staging_id")
    public String stagingId;

}
