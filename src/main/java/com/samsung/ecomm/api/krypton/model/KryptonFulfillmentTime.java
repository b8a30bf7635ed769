/*
 * Time of day as boxed hour and minute values, so either one reads as null when it is missing from
 * the JSON.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonFulfillmentTime {
    public Integer hour;
    public Integer minute;
}
