/*
 * Carries an API version and an optional request payload for an order total. The two-argument
 * constructor sets both. The one-argument constructor leaves the payload null, so any caller of
 * getEcomOrderGetTotalRequestPayload has to handle null for inputs built that way.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderGetTotalRequestPayload;

import sc.EcomApiVersion;

public class EciOrderGetTotalInput extends EcbInput {

    private EcomApiVersion ecomAPIVersion;
    private EcomOrderGetTotalRequestPayload ecomOrderGetTotalRequestPayload;

    public EciOrderGetTotalInput(EcomApiVersion ecomAPIVersion) {
        this.ecomAPIVersion = ecomAPIVersion;
    }

    public EciOrderGetTotalInput(EcomApiVersion ecomAPIVersion, EcomOrderGetTotalRequestPayload ecomOrderGetTotalRequestPayload) {
        this.ecomAPIVersion = ecomAPIVersion;
        this.ecomOrderGetTotalRequestPayload = ecomOrderGetTotalRequestPayload;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return ecomAPIVersion;
    }

    public EcomOrderGetTotalRequestPayload getEcomOrderGetTotalRequestPayload() {
        return ecomOrderGetTotalRequestPayload;
    }

}
