/*
 * One delivery window whose start and end dates are kept as the raw strings from JSON.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonInventoryDeliveryServicesMultipleDateRanges {

	@SerializedName("start_date")
    public String startDate;

	@SerializedName("end_date")
    public String endDate;

}
