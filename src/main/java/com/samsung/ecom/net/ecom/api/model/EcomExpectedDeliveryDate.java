/*
 * One delivery date option for a shipping method, with the date as a string and rollback and
 * selected flags that default to false.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomExpectedDeliveryDate
{
    @SerializedName("shipping_method_name")
    public String shippingMethodName;

    @SerializedName("date")
    public String date;

    @SerializedName("can_rollback")
    public boolean canRollback;

    @SerializedName("selected")
    public boolean selected;
}
