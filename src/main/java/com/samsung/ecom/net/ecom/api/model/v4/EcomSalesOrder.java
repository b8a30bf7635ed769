/*
 * Wraps the submitted-event details of a sales order.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSalesOrder {

    @SerializedName("submitted")
    public EcomSalesOrderSubmitted submitted;

}
