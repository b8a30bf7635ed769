/*
 * The expected date for one delivery option, with the date and fincar date as strings and a
 * rollback flag read from can_rollback.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON object
 */
public class KryptonFulfillmentExpectedDeliveryDate {

    @SerializedName("can_rollback")
    public boolean cannRollback;

    public String date;

    @SerializedName("fincar_date")
    public String fincarDate;
}
