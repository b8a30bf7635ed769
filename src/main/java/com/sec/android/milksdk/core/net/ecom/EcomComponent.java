/*
 * Bus component that routes EcbRequest events through an EcomVisitor, which visits each request's
 * input object, and also listens for StartClientResponseEvent. A flag records whether that start
 * event has arrived. Until it does, requests are buffered in a list. When it arrives, the start
 * event is handled first, then every buffered request in arrival order, and then the list is
 * emptied.
 */
package com.sec.android.milksdk.core.net.ecom;

import com.sec.android.milksdk.core.net.ecom.event.EcbRequest;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.util.bus.BusComponent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

/**
 * EcomComponent is used handle E-COM core components.
 * Requests are held back until the start client response has been received.
 */
public class EcomComponent extends BusComponent<EcbRequest> {
    private List<BaseEvent> requests = new ArrayList<BaseEvent>();
    private boolean mStartClientReceived = false;

    public EcomComponent() {
        super(EcomComponent.class.getName(), EcbRequest.class);
        EventBusHolder.getComponent().injectComponent(this);
    }

    @Override
    protected BusVisitor getEventBusVisitor() {
        return new EcomVisitor(mEventProcessor);
    }

    @Override
    protected void registerEvents(List<Class<? extends BaseEvent>> events) {
        events.add(StartClientResponseEvent.class);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        Logger2.e(EcomComponent.class.getSimpleName(), "handleEvent Received = " + event.toString());
        if (event instanceof EcbRequest) {
            if (mStartClientReceived) {
                super.handleEvent(event);
            } else {
                requests.add(event);
            }
        } else if (event instanceof StartClientResponseEvent) {
            // The flag is never cleared, so later requests skip the buffer, and a repeated start
            // event replays an already emptied list.
            mStartClientReceived = true;
            super.handleEvent(event);
            for (BaseEvent e : requests) {
                super.handleEvent(e);
            }
            requests.clear();
        } else {
            super.handleEvent(event);
        }
        Logger2.e(EcomComponent.class.getSimpleName(), "handleEvent handled = " + event.toString());
    }

    @Override
    protected Object getVisitObject(EcbRequest event) {
        // The visitor dispatches on the input carried by the request, not on the event object.
        return event.getInput();
    }
}
