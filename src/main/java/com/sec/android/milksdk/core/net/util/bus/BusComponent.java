package com.sec.android.milksdk.core.net.util.bus;

import com.sec.android.milksdk.core.net.util.bus.event.BusRequest;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A component that answers one kind of bus request: each request's visit object goes to the
 * visitor's visit method for its type; any other event it registers goes to the visitor as it is.
 */
public abstract class BusComponent<RequestType extends BusRequest<?>> extends BaseComponent {

    private final Class<RequestType> mRequestClass;

    public BusComponent(String name, Class<RequestType> requestClass) {
        super(name);
        mRequestClass = requestClass;
    }

    protected abstract BusVisitor getEventBusVisitor();

    protected abstract Object getVisitObject(RequestType request);

    /** Adds further events to the ones the component registers (its request class). */
    protected void registerEvents(List<Class<? extends BaseEvent>> events) {
    }

    @Override
    protected final List<Class<? extends BaseEvent>> registerEvents() {
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(mRequestClass);
        registerEvents(events);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    /** Called once the component is registered. */
    protected boolean onInit() {
        return true;
    }

    @Override
    public boolean onInitialize() {
        return onInit();
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        Object target = mRequestClass.isInstance(event) ? getVisitObject(mRequestClass.cast(event)) : event;
        // the request's tag rides on its input, so the response can carry it back
        if (target != event && target instanceof BaseEvent && event.getTag() != null) {
            ((BaseEvent) target).setTag(event.getTag());
        }
        getEventBusVisitor().dispatch(target);
    }

    @Override
    protected void handleSignal(BaseEvent event) {
        handleEvent(event);
    }
}
