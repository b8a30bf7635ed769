package com.sec.android.milksdk.core.Mediators;

import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.List;

/**
 * The mediator of the user's shopping session on the SDK's bus: one, which the app registers
 * when it starts. It takes no events and has no properties of its own.
 */
public class SessionMediator extends BaseMediator {

    private static SessionMediator sInstance;

    public static synchronized SessionMediator getInstance() {
        if (sInstance == null) {
            sInstance = new SessionMediator();
        }
        return sInstance;
    }

    private SessionMediator() {
        super("SessionMediator");
    }

    @Override
    protected String getProperty(String key) {
        return null;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return null;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
    }

    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
