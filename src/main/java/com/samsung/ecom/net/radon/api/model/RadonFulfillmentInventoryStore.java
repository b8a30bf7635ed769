package com.samsung.ecom.net.radon.api.model;

import java.util.HashMap;
import java.util.List;

import ra.c_2;

/**
 * Implements raw Comparable, so natural ordering sorts stores by ascending distance.
 */
public class RadonFulfillmentInventoryStore implements Comparable {

    @c_2("store_id")
    public String storeId;

    @c_2("external_store_id")
    public String externalStoreId;

    public Double distance;

    @c_2("store_name")
    public String storeName;

    @c_2("store_hours")
    public HashMap<String, RadonFulfillmentStoreHours> storeHours;

    @c_2("is_store_active")
    public boolean isStoreActive;

    @c_2("store_address")
    public RadonFulfillmentInventoryStoreAddress storeAddress;

    @c_2("store_holidays")
    public List<EcomStoreHoliday> storeHolidays;

    @c_2("store_hours_formatted")
    public List<HashMap<String, String>> storeHoursFormatted;

    @c_2("pickup_expiry_days")
    public Integer pickup_expiry_days;


	@c_2( "store_channel" )
	public String storeChannel;
	
    /**
     * Has no key annotation. getMatchingStoresForAllSkus sets it on each returned store.
     */
    public boolean isMatched;

    @c_2("is_pay_at_register_allowed")
    public boolean isPayAtRegisterAllowed;

    public Double getDistance() {
        return distance;
    }

    /**
     * The argument must be a RadonFulfillmentInventoryStore, and both distances must be non-null.
     * Otherwise the cast or the unboxing throws.
     */
    @Override
    public int compareTo(Object second) {
        return Double.compare(this.distance, ((RadonFulfillmentInventoryStore) second).getDistance());
    }

}
