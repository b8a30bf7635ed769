package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

/**
 * One delivery date range. Start and end are kept as unparsed strings.
 */
public class RadonInventoryDeliveryServicesMultipleDateRanges {

	@c_2("start_date")
    public String startDate;

	@c_2("end_date")
    public String endDate;

}
