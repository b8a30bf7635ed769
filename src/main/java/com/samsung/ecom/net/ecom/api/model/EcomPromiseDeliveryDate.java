/*
 * Delivery promise dates kept as unparsed strings, with update and notification counters and an
 * optional stock message.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPromiseDeliveryDate {

    @SerializedName("latest_promise_date")
    public String latestPromiseDate;

    @SerializedName("original_promise_date")
    public String originalPromiseDate;

    @SerializedName("targetted_promise_date")
    public String targettedPromiseDate;

    /**
     * Primitive long counters default to 0 when their keys are missing, so zero cannot be told
     * apart from absent.
     */
    @SerializedName("update_count")
    public long updateCount;

    @SerializedName("notification_count")
    public long notificationCount;

    @SerializedName("last_update_time")
    public String lastUpdateTime;

    @SerializedName("custom_stock_message")
    public String customStockMessage;
}
