package com.sec.android.milksdk.core.Mediators;

import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

/**
 * A mediator on the SDK's bus: a component that EventBusHolder.register starts (which calls
 * onInitialize) and unInitialize takes off the bus again. Each mediator answers its own
 * properties.
 */
public abstract class BaseMediator extends BaseComponent {

    public BaseMediator(String name) {
        super(name);
    }

    @Override
    protected abstract String getProperty(String key);

    /** Takes the mediator off the bus: it gets no further events. */
    public void unInitialize() {
        EventBusHolder.getInstance().unregister(this);
    }
}
