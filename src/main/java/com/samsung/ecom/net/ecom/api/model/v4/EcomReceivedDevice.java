/*
 * One received device: device id, the imei key mapped to the field imeil, selected defect, offer,
 * received date, refund amount, staging id and state.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCurrency;

import com.google.gson.annotations.SerializedName;

public class EcomReceivedDevice {
    @SerializedName("defect_selected")
    public String defectSelected;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("imei")
    public String imeil;
    /**
     * Boxed Boolean, so null means the JSON carried no imm_awaiting_disposition value.
     */
    @SerializedName("imm_awaiting_disposition")
    public Boolean immAwaitingDisposition;
    @SerializedName("offer_id")
    public String offerId;
    @SerializedName("received_date")
    public String receivedDate;
    @SerializedName("refund_amount")
    public EcomCurrency refundAmount;
    @SerializedName("staging_id")
    public String stagingId;
    @SerializedName("state")
    public EcomReceivedDeviceState state;
}
