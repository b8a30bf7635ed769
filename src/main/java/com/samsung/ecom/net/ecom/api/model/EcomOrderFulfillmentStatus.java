/*
 * Gson model that holds the list of shipment statuses under the JSON key shipment.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcomOrderFulfillmentStatus
{
   @SerializedName("shipment")
   public List<EcomShippingStatus> shipment;
}
