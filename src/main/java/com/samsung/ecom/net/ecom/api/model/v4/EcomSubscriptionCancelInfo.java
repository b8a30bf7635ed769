package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * Cancellation event: prior status, event date, rejection reason and rejection code.
 */
public class EcomSubscriptionCancelInfo {

    @c_2("previous_status")
    public String previousStatus;

    @c_2("event_date")
    public String eventDate;

    @c_2("rejection_reason")
    public String rejectionReason;

    @c_2("rejection_code")
    public String rejectionCode;
}
