/*
 * Hour and minute of a store opening or closing time; both are nullable Integers.
 */
package com.samsung.ecom.net.radon.api.model;

public class RadonFulfillmentTime {

    public Integer hour;
    public Integer minute;

}
