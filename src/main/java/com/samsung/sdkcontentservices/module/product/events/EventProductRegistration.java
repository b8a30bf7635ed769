/*
 * Carries the result of a product registration as an event: the request that was sent, plus either
 * a success flag or the API and platform exceptions handed to the CSBaseEvent base.
 */
package com.samsung.sdkcontentservices.module.product.events;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.api.product.request.RegisterProductRequest;
import com.samsung.sdkcontentservices.core.events.CSBaseEvent;

/**
 * Register product
 */
public class EventProductRegistration extends CSBaseEvent {
    public final RegisterProductRequest request;
    public final boolean success;

    public EventProductRegistration(String eventId, RegisterProductRequest request, boolean success) {
        super(eventId, null, null);
        this.request = request;
        this.success = success;
    }

    /**
     * The failure constructor always sets success to false, so a listener can check success alone
     * without inspecting the exceptions.
     */
    public EventProductRegistration(String eventId, RegisterProductRequest request,
                                    BaseApiException apiException, PlatformException platformException) {
        super(eventId, apiException, platformException);
        this.request = request;
        this.success = false;
    }
}
