package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomWishListNotificationPreference  {
    @c_2("type")
    private String type;

    @c_2("mode")
    private String mode;

    @c_2("notifier")
    private String notifier;

    /**
     * Boxed Boolean, so besides true and false it can also be null.
     */
    @c_2("is_enabled")
    private Boolean isEnabled;
}
