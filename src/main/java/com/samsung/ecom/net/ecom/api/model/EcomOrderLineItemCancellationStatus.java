package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

public class EcomOrderLineItemCancellationStatus {

    @c_2("Cancellable")
    public int cancellable;

    @c_2("ReturnWindowNotStarted")
    public int returnWindowNotStarted;

    @c_2("ReturnWindowOver")
    public int returnWindowOver;

    @c_2("ReturnDisabled")
    public int returnDisabled;

    @c_2("CancelManualOnly")
    public int cancelManualOnly;

    /**
     * The tags keep the "Cancel" prefix that these field names drop.
     */
    @c_2("CancelInitiated")
    public int initiated;

    @c_2("CancelRejected")
    public int rejected;

    @c_2("Cancelled")
    public int cancelled;

    @c_2("Replaced")
    public int replaced;

    @c_2("Returned")
    public int returned;

    @c_2("IMEIOrSerialNumberMissing")
    public int iMEIOrSerialNumberMissing;

    @c_2("allowed_cancellation_actions")
    public List<String> allowedCancellationActions;

    @c_2("cancellation_history")
    public List<EcomCancellationHistory> cancellationHistories;

    /**
     * Has no tag; EcomOrderDetailedStatus fills it with the map key when building its lists.
     */
    public String key;

}
