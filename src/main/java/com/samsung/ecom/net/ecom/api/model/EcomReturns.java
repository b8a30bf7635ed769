/*
 * The fields lack annotations, so Gson maps them to the keys "label" and "valuation".
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomReturns {

    public EcomOrderTradeInLabel label;
    public EcomValuation valuation;
}
