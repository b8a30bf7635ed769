package com.samsung.sdkcontentservices.module.auth.events;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.core.events.CSBroadcastEvent;

/** The outcome of accepting the EULA: without exceptions it was accepted. */
public class EventBroadcastEULA extends CSBroadcastEvent {
    public EventBroadcastEULA(BaseApiException apiException, PlatformException platformException) {
        super(apiException, platformException);
    }
}
