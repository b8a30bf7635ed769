package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * A status change event: the previous status and its date string.
 */
public class EcomSubscriptionDate {

    @c_2("previous_status")
    public String previousStatus;

    @c_2("event_date")
    public String eventDate;
}
