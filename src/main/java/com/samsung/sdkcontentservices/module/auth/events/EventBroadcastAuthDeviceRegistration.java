package com.samsung.sdkcontentservices.module.auth.events;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.core.events.CSBroadcastEvent;

/** The outcome of registering this device at sign-in: without exceptions it was registered. */
public class EventBroadcastAuthDeviceRegistration extends CSBroadcastEvent {
    public EventBroadcastAuthDeviceRegistration(BaseApiException apiException, PlatformException platformException) {
        super(apiException, platformException);
    }
}
