/*
 * Request body for an order total query: time period, business, a fetch-all flag, a limit and a
 * B2B flag.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

public class EcomOrderGetTotalRequestPayload {
    public String timePeriod;
    public String business;
    public boolean fetchAll;
    public int limit;
    public boolean b2b;
}
