/*
 * Gson-bound flags for one sku that say whether delivery, haul away and installation are offered;
 * each Boolean may be null.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonInventoryDeliveryServicesMultipleAvailability {

	@SerializedName("sku")
    public String sku;

	@SerializedName("delivery")
    public Boolean delivery;

	@SerializedName("haul_away")
    public Boolean haulAway;

	@SerializedName("installation")
    public Boolean installation;

}
