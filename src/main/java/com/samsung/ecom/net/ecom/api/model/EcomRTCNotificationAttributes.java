/*
 * Notification details in which the "total" key holds a label-generated notification date and the
 * "exchange_value" key holds an RTC-initiated date with reason codes.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomRTCNotificationAttributes {

    @SerializedName("total")
    public EcomRTCTradeInLabelGenerated total;

    @SerializedName("exchange_value")
    public EcomRTCTradeInRTCInitiated exchangeValue;

    public class EcomRTCTradeInRTCInitiated {
        @SerializedName("notification_date")
        public String notificationDate;

        /**
         * A list of strings that stays null when the key is absent.
         */
        @SerializedName("reason_code")
        public List<String> reasonCode;
    }

    public class EcomRTCTradeInLabelGenerated {
        @SerializedName("notification_date")
        public String notificationDate;
    }
}
