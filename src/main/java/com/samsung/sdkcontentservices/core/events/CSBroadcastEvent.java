/*
 * Event whose tag is always the class's simple name, "CSBroadcastEvent". It carries only the API
 * and platform errors it was given.
 */
package com.samsung.sdkcontentservices.core.events;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.PlatformException;

public class CSBroadcastEvent extends CSBaseEvent {


    public CSBroadcastEvent(BaseApiException apiException,
            PlatformException platformException) {
        super(CSBroadcastEvent.class.getSimpleName(), apiException, platformException);

    }
}
