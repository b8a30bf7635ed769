/*
 * Holds a map of installation scheduling payloads, an order id and an API version for scheduling
 * installation dates on an order. All of them are set in the constructor and returned as given.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderScheduleTVInstallationDatePayload;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

import java.util.Map;

import sc.EcomApiVersion;

public class EciOrderScheduleInstallationDatesInput extends RdbInput {
    private final EcomApiVersion apiVersion;
    /**
     * This field is not final, though nothing in the class reassigns it.
     */
    private String orderId;
    private final Map<String, EcomOrderScheduleTVInstallationDatePayload> payload;

    /**
     * The payload map comes first here, unlike the other order inputs, which start with the order
     * id.
     */
    public EciOrderScheduleInstallationDatesInput(Map<String, EcomOrderScheduleTVInstallationDatePayload> payload, String orderId, EcomApiVersion apiVersion) {
        this.payload = payload;
        this.apiVersion = apiVersion;
        this.orderId = orderId;
    }

    public EcomApiVersion getApiVersion() {
        return this.apiVersion;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public Map<String, EcomOrderScheduleTVInstallationDatePayload> getPayload() {
        return this.payload;
    }
}
