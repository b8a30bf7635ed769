/*
 * Opening and closing time of a store for one entry of its store_hours map.
 */
package com.samsung.ecom.net.radon.api.model;

public class RadonFulfillmentStoreHours {

    public RadonFulfillmentTime open;
    public RadonFulfillmentTime close;

}
