package com.sec.android.milksdk.core.platform;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's event bus (EventBusHolder holds the one the components share).
 */
public class EventBus2 extends EventBus {

    public EventBus2() {
        super();
    }
}
