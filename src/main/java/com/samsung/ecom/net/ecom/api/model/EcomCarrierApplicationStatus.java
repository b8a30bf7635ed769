package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomCarrierApplicationStatus {

    /**
     * Adds NOT_STARTED to the Pending, Failed and Success values.
     */
    public enum Value {
        @c_2("NotStarted")
        NOT_STARTED,
        @c_2("Pending")
        PENDING,
        @c_2("Failed")
        FAILED,
        @c_2("Success")
        SUCCESS,
    }

    @c_2("activation_status")
    public Value activationStatus;
}
