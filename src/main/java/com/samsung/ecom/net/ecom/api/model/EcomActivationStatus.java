package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomActivationStatus {

    /**
     * Constants are upper case; annotated strings are capitalised, e.g. PENDING and "Pending".
     */
    public enum Value {
        @c_2("Pending")
        PENDING,
        @c_2("Failed")
        FAILED,
        @c_2("Success")
        SUCCESS,
    }

    @c_2("status")
    public Value status;
}
