/*
 * Posts deeplink and main-activity events for DeeplinkComponent to consume, and handles no events
 * itself. Callers pass each incoming link to queueDeeplink and register the hosting screen with
 * setMainActivity; the calls may come in either order, since the component keeps links queued
 * until it has a context and both readiness events.
 */
package com.samsung.ecomm.commons.ui.deeplink;

import android.content.Context;
import android.net.Uri;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.sec.android.milksdk.core.Mediators.BaseMediator;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingResponseEvent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public class DeeplinkMediator extends BaseMediator {
    private static final List<Class<? extends BaseEvent>> DEEPLINKMEDIATOR_CLASSES = new ArrayList<>();
    private static final String LOG_TAG = "DeeplinkMediator";

    static {
        try {
            DEEPLINKMEDIATOR_CLASSES.add(Class.forName(KryptonPricingResponseEvent.class.getName()).asSubclass(BaseEvent.class));

        } catch (ClassNotFoundException e) {
            Logger2.error(LOG_TAG, "Class not found", e);
        }
    }

    public DeeplinkMediator() {
        super("DeeplinkMediator");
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

    /**
     * The deeplink must not be null, since its toString is logged before posting; opening it waits
     * on DeeplinkComponent.
     */
    public void queueDeeplink(Uri deeplink) {
        Logger2.debug(LOG_TAG, "Sending deeplinkevent:" + deeplink.toString());
        DeeplinkEvent dlink = new DeeplinkEvent(deeplink);
        mEventProcessor.post(dlink);
    }

    /**
     * Wraps host and context in a MainActivityEvent so the component can drain links already
     * waiting.
     */
    public void setMainActivity(NavigationHost panelhost, Context context) {
        Logger2.debug(LOG_TAG, "Setting MainActivity");
        MainActivityEvent mainEvent = new MainActivityEvent(panelhost, context);
        mEventProcessor.post(mainEvent);
    }

    @Override
    protected String getProperty(String id) {
        // Does nothing, therefore always return null
        return null;
    }

    @Override
    public boolean onInitialize() {
        return true;
    }
}
