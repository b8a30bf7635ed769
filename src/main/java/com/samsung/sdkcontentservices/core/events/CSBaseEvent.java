/*
 * Base event that carries a source tag and optional API or platform errors to subscribers on the
 * global EventBus. Subscribers receive it by its runtime type.
 */
package com.samsung.sdkcontentservices.core.events;

import com.samsung.sdkcontentservices.api.BaseApiException;
import com.samsung.sdkcontentservices.api.PlatformException;

import org.greenrobot.eventbus.EventBus;

public class CSBaseEvent {
    public final String tag;
    public final BaseApiException apiException;
    public final PlatformException platformException;

    public CSBaseEvent(String tag, BaseApiException apiException,
            PlatformException platformException) {
        this.tag = tag;
        this.apiException = apiException;
        this.platformException = platformException;
    }

    /**
     * Final, so every subclass is delivered through the default EventBus instance.
     */
    public final void post() {
        EventBus.getDefault().post(this);
    }
}
