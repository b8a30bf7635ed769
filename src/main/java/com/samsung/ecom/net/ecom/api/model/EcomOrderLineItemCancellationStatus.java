/*
 * Cancellation state of one line item. Each capitalized JSON key maps to an int value, alongside
 * the allowed cancellation actions and the cancellation history.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemCancellationStatus {

    /**
     * Every state field is a primitive int, so a state absent from the JSON reads as 0.
     */
    @SerializedName("Cancellable")
    public int cancellable;

    @SerializedName("ReturnWindowNotStarted")
    public int returnWindowNotStarted;

    @SerializedName("ReturnWindowOver")
    public int returnWindowOver;

    @SerializedName("ReturnDisabled")
    public int returnDisabled;

    @SerializedName("CancelManualOnly")
    public int cancelManualOnly;

    @SerializedName("CancelInitiated")
    public int initiated;

    @SerializedName("CancelRejected")
    public int rejected;

    @SerializedName("Cancelled")
    public int cancelled;

    @SerializedName("Replaced")
    public int replaced;

    @SerializedName("Returned")
    public int returned;

    @SerializedName("IMEIOrSerialNumberMissing")
    public int iMEIOrSerialNumberMissing;

    @SerializedName("allowed_cancellation_actions")
    public List<String> allowedCancellationActions;

    @SerializedName("cancellation_history")
    public List<EcomCancellationHistory> cancellationHistories;

    /**
     * Not mapped from JSON. EcomOrderDetailedStatus.getOrderCancellationStatus sets it to the map
     * key this status was stored under.
     */
    public String key;

}
