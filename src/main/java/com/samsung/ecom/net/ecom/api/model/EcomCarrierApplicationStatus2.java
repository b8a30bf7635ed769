package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomCarrierApplicationStatus2 {

    /**
     * Four application states; the annotated strings are capitalised words.
     */
    public enum Value {
        @c_2("Submitted")
        SUBMITTED,
        @c_2("Processing")
        PROCESSING,
        @c_2("Ordered")
        ORDERED,
        @c_2("Cancelled")
        CANCELLED,
    }

    @c_2("application_status")
    public Value applicationStatus;
}
