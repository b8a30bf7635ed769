/*
 * Gson holder for the phone number used for order notifications.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomNotificationInfo {
    @SerializedName("phone_number")
    public String phoneNumber;
}
