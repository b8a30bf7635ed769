/*
 * Expected delivery dates keyed by the names whiteglove, expedited, standard and express. Each is
 * a KryptonFulfillmentExpectedDeliveryDate that stays null when its key is absent. Top-level date
 * and fincar_date strings sit beside them.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonFulfillmentExpectedDeliveryDates {

    @SerializedName("whiteglove")
    public KryptonFulfillmentExpectedDeliveryDate whiteglove;

    @SerializedName("expedited")
    public KryptonFulfillmentExpectedDeliveryDate expedited;

    @SerializedName("standard")
    public KryptonFulfillmentExpectedDeliveryDate standard;

    @SerializedName("express")
    public KryptonFulfillmentExpectedDeliveryDate express;

    @SerializedName("date")
    public String date;

    @SerializedName("fincar_date")
    public String fincarDate;
}
