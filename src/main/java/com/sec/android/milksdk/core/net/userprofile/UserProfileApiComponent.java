package com.sec.android.milksdk.core.net.userprofile;

import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.userprofile.event.UpbRequest;
import com.sec.android.milksdk.core.net.util.bus.BusComponent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.List;

/**
 * Component for the user profile calls: each UpbRequest's input goes to UserProfileVisitor.
 */
public class UserProfileApiComponent extends BusComponent<UpbRequest> {

    public UserProfileApiComponent() {
        super(UserProfileApiComponent.class.getName(), UpbRequest.class);
    }

    @Override
    protected BusVisitor getEventBusVisitor() {
        return new UserProfileVisitor(mEventProcessor);
    }

    @Override
    protected void registerEvents(final List<Class<? extends BaseEvent>> eventList) {
        // Subscribes to start client responses so the visitor can set the user profile server.
        eventList.add(StartClientResponseEvent.class);
    }

    @Override
    protected Object getVisitObject(final UpbRequest event) {
        return event.getInput();
    }
}
