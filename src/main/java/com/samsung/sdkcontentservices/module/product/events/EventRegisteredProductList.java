/*
 * Delivers the list of registered devices as an event. It is built either from the fetched list or
 * from the API and platform exceptions handed to the CSBaseEvent base.
 */
package com.samsung.sdkcontentservices.module.product.events;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.core.events.CSBaseEvent;
import com.samsung.sdkcontentservices.model.RegisteredDevice;

import java.util.List;

/**
 * Registered product list
 */
public class EventRegisteredProductList extends CSBaseEvent {
    public final List<RegisteredDevice> registeredDevices;

    public EventRegisteredProductList(String eventId, List<RegisteredDevice> registeredDeviceList) {
        super(eventId, null, null);
        this.registeredDevices = registeredDeviceList;
    }

    /**
     * The error constructor sets registeredDevices to null rather than an empty list, so receivers
     * must handle a null list.
     */
    public EventRegisteredProductList(String eventId, BaseApiException apiException,
                                      PlatformException platformException) {
        super(eventId, apiException, platformException);
        this.registeredDevices = null;
    }
}
