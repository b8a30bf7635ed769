/*
 * Response model holding subscription payloads in a concrete ArrayList, so deserialization fills
 * an ArrayList.
 */
package com.samsung.ecom.net.radon.api.model.wrapper;

import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayload;

import java.util.ArrayList;

public class RadonSubscriptionPayloadOutputWrapper {

    public ArrayList<EcomSubscriptionPayload> subscriptions;

    public RadonSubscriptionPayloadOutputWrapper() {
    }
}
