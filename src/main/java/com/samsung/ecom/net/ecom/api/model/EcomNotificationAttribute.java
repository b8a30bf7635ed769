package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomNotificationAttribute
{
    /**
     * The date is kept as a raw string; nothing here parses or checks it.
     */
    @c_2("notification_date")
    public String notificationDate;

}
