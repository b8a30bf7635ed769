/*
 * Opening and closing times for a store, each an hour and minute pair that may be null.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonFulfillmentStoreHours {
    public KryptonFulfillmentTime open;
    public KryptonFulfillmentTime close;
}
