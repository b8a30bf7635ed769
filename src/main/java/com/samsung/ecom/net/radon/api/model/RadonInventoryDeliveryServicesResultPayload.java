/*
 * Delivery, haul away and installation flags for one delivery services lookup; each may be null.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonInventoryDeliveryServicesResultPayload {

    public Boolean delivery;
    @SerializedName( "haul_away" )
    public Boolean haulAway;
    public Boolean installation;

}
