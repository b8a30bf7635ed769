/*
 * Describes one store as Gson reads it: names, channel, hours in raw and preformatted form,
 * address, phone, match flag and pickup expiry days, plus getAddressString, which builds a
 * two-line label from the name and address.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import com.google.gson.annotations.SerializedName;

public class EcomStoreInfo {
    @SerializedName("store_name")
    public String storeName;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("store_channel")
    public String storeChannel;

    @SerializedName("store_hours")
    public EcomStoreHours storeHours;

    @SerializedName("store_hours_formatted")
    public List<HashMap<String, String>> storeHoursFormatted;

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("store_address")
    public EcomStoreAddressInfo storeAddressInfo;

    @SerializedName("is_matched")
    public boolean isMatched;

    @SerializedName("phone")
    public String phone;
    @SerializedName("pickup_expiry_days")
    public int pickupExpiryDays;

    /**
     * Gson can use this no-argument constructor; every field keeps its default until JSON or code
     * sets it.
     */
    public EcomStoreInfo() {
    }

    public String getAddressString() {
        // StringUtils.join treats a null element as empty, so a store named A at address B gives
        // A, a newline, then B, and with no address object gives A followed by a trailing newline.
        return StringUtils.join(new String[]{storeName, storeAddressInfo != null ? storeAddressInfo.getAddressString() : null}, "\n");
    }

    /**
     * Sets every field except displayName, which stays null.
     */
    public EcomStoreInfo(String storeName, String storeChannel, EcomStoreHours storeHours, List<HashMap<String, String>> storeHoursFormatted, String storeId, EcomStoreAddressInfo storeAddressInfo, boolean isMatched, String phone, int pickupExpiryDays) {
        this.storeName = storeName;
        this.storeChannel = storeChannel;
        this.storeHours = storeHours;
        this.storeHoursFormatted = storeHoursFormatted;
        this.storeId = storeId;
        this.storeAddressInfo = storeAddressInfo;
        this.isMatched = isMatched;
        this.phone = phone;
        this.pickupExpiryDays = pickupExpiryDays;
    }
}
