/*
 * Request event for fulfillment store info that packs store ids and a location into a new
 * KryptonFulfillmentStoreInfoInput.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonFulfillmentStoreInfoInput;

import java.util.List;

public class KryptonFulfillmentStoreInfoRequestEvent extends KryptonRequestEvent {

    public KryptonFulfillmentStoreInfoInput input;

    /**
     * Latitude, longitude and zip stay strings exactly as given, and the storeIds list is stored
     * by reference rather than copied.
     */
    public KryptonFulfillmentStoreInfoRequestEvent(List<String> storeIds, String lat, String lon, String zip) {
        input = new KryptonFulfillmentStoreInfoInput();
        input.storeIds = storeIds;
        input.latitude = lat;
        input.longitude = lon;
        input.zipCode = zip;
    }
}
