/*
 * Carries the result of a device validation call as an event. It pairs the request with either its
 * response or the API and platform exceptions handed to the CSBaseEvent base.
 */
package com.samsung.sdkcontentservices.module.product.events;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.api.product.request.ValidateDeviceRequest;
import com.samsung.sdkcontentservices.api.product.response.ValidateDeviceResponse;
import com.samsung.sdkcontentservices.core.events.CSBaseEvent;

/**
 * Validate product
 */
public class EventProductValidation extends CSBaseEvent {
    public final ValidateDeviceRequest request;
    public final ValidateDeviceResponse response;

    /**
     * Success path: no exceptions are passed to the base, and response holds the reply.
     */
    public EventProductValidation(String eventId, ValidateDeviceRequest request,
                                 ValidateDeviceResponse response) {
        super(eventId, null, null);
        this.request = request;
        this.response = response;
    }

    /**
     * On failure, response is left null, so listeners must check it or the exceptions before
     * reading it.
     */
    public EventProductValidation(String eventId, ValidateDeviceRequest request,
                                  BaseApiException apiException, PlatformException platformException) {
        super(eventId, apiException, platformException);
        this.request = request;
        this.response = null;
    }
}
