package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

public class KryptonRequestEvent extends BaseRequestEvent {

    /**
     * Untyped slot; several request subclasses set it to themselves in their constructors.
     */
    public Object tag;

    public KryptonRequestEvent() {
        // Hand every new request to the shared holder.
        EventBusHolder.getInstance().register(this);
    }
}
