/*
 * The fields are private and the class has no constructor or accessors, so only Gson reflection
 * reads or writes them.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomWishListNotificationPreference  {
    @SerializedName("type")
    private String type;

    @SerializedName("mode")
    private String mode;

    @SerializedName("notifier")
    private String notifier;

    @SerializedName("is_enabled")
    private Boolean isEnabled;
}
