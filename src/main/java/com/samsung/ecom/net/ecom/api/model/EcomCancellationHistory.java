package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Rejection code and reason for a cancellation.
 */
public class EcomCancellationHistory {

    @c_2("rejection_code")
    public String rejectionCode;

    @c_2("rejection_reason")
    public String rejectionReason;
}
