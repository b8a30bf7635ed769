/*
 * Gson-bound model of one store from an inventory status response, with address, hours, holidays
 * and channel. It also has an isMatched flag that RadonFulfillmentInventoryStatusResultPayload
 * sets in place, and stores sort by distance through compareTo.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonFulfillmentInventoryStore implements Comparable {

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("external_store_id")
    public String externalStoreId;

    public Double distance;

    @SerializedName("store_name")
    public String storeName;

    @SerializedName("store_hours")
    public HashMap<String, RadonFulfillmentStoreHours> storeHours;

    @SerializedName("is_store_active")
    public boolean isStoreActive;

    @SerializedName("store_address")
    public RadonFulfillmentInventoryStoreAddress storeAddress;

    @SerializedName("store_holidays")
    public List<EcomStoreHoliday> storeHolidays;

    @SerializedName("store_hours_formatted")
    public List<HashMap<String, String>> storeHoursFormatted;

    @SerializedName("pickup_expiry_days")
    public Integer pickup_expiry_days;


	@SerializedName( "store_channel" )
	public String storeChannel;
	
    /**
     * Has no SerializedName, so it stays false unless an isMatched key is present, until
     * getMatchingStores overwrites it.
     */
    public boolean isMatched;

    @SerializedName("is_pay_at_register_allowed")
    public boolean isPayAtRegisterAllowed;

    public Double getDistance() {
        return distance;
    }

    @Override
    public int compareTo(Object second) {
        // Double.compare takes primitive doubles, so a null distance on either store throws
        // NullPointerException. A store at 1.5 sorts before one at 3.0.
        return Double.compare(this.distance, ((RadonFulfillmentInventoryStore) second).getDistance());
    }

}
