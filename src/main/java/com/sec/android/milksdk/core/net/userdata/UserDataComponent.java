/*
 * Bus component for user data: it accepts UdbRequest events, unwraps each to its input for a
 * UserDataVisitor, and also registers StartClientResponseEvent so that visitor can update the user
 * data server.
 */
package com.sec.android.milksdk.core.net.userdata;

import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.userdata.event.UdbRequest;
import com.sec.android.milksdk.core.net.util.bus.BusComponent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.List;

/**
 * Component for UserData operations
 *
 */
public class UserDataComponent extends BusComponent<UdbRequest> {

    public UserDataComponent() {
        super(UserDataComponent.class.getName(), UdbRequest.class);
    }

    @Override
    protected BusVisitor getEventBusVisitor() {
        return new UserDataVisitor(mEventProcessor);
    }

    @Override
    protected void registerEvents(final List<Class<? extends BaseEvent>> eventList) {
        eventList.add(StartClientResponseEvent.class);
    }

    @Override
    protected Object getVisitObject(final UdbRequest event) {
        // Returns the wrapped input, e.g. a UdiGetInput, which is the type UserDataVisitor has
        // visit overloads for, rather than the UdbRequest itself.
        return event.getInput();
    }
}
