/*
 * Bus component that accepts PrizeBusRequest events and sends each one's input to a
 * PrizeLogicVisitor. That visitor is built with the component's event processor.
 */
package com.sec.android.milksdk.core.net.prizelogic;

import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRequest;
import com.sec.android.milksdk.core.net.util.bus.BusComponent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

public class PrizeLogicComponent extends BusComponent<PrizeBusRequest> {

    public PrizeLogicComponent() {
        super(PrizeLogicComponent.class.getName(), PrizeBusRequest.class);
    }

    @Override
    protected BusVisitor getEventBusVisitor() {
        return new PrizeLogicVisitor(mEventProcessor);
    }

    @Override
    protected Object getVisitObject(PrizeBusRequest prizeBusRequest) {
        // The visitor receives the wrapped input, not the request wrapper.
        return prizeBusRequest.getInput();
    }
}
