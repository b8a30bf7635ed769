package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

/**
 * Delivery, haul-away and installation flags for one sku. Each flag is boxed and may be null.
 */
public class RadonInventoryDeliveryServicesMultipleAvailability {

	@c_2("sku")
    public String sku;

	@c_2("delivery")
    public Boolean delivery;

	@c_2("haul_away")
    public Boolean haulAway;

	@c_2("installation")
    public Boolean installation;

}
