/*
 * Gson-mapped wrapper for a single notification date string.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomNotificationAttribute
{
    @SerializedName("notification_date")
    public String notificationDate;

}
