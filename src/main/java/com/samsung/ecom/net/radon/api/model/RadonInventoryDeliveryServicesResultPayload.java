package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

/**
 * Service flags for a single sku. Each Boolean may be null.
 */
public class RadonInventoryDeliveryServicesResultPayload {

    public Boolean delivery;
    @c_2( "haul_away" )
    public Boolean haulAway;
    public Boolean installation;

}
