/*
 * Routes bus events to one component. Every BaseEvent posted on the injected EventBus2 reaches
 * onEvent on the posting thread, which looks up the hash of the event's name among registered
 * names. Names registered as events are queued to this handler's looper and passed to handleEvent
 * there. Names registered as signals call handleSignal at once on the posting thread. Unregistered
 * names are dropped. shutdown stops routing and quits the looper.
 */
package com.sec.android.milksdk.core.platform;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;

import logging.Logger2;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventProcessor extends Handler {
    protected BaseComponent component = null;
    // Injected through EventBusHolder in the constructor
    protected EventBus2 eventRouter;
    /**
     * Keyed by String.hashCode, so two names with equal hashes share one entry, and the later
     * registration's mode wins.
     */
    protected ConcurrentHashMap<Integer, DeliveryMode> eventModes = new ConcurrentHashMap<>();

    public enum DeliveryMode {
        EVENT,
        SIGNAL
    }

    public EventProcessor(Looper looper, BaseComponent component) {
        super(looper);
        // Injection sets eventRouter, so it has to run before register below.
        EventBusHolder.getInstance().inject(this);
        this.component = component;
        eventRouter.register(this);
    }

    public void registerEvent(String eventName) {
        eventModes.put(eventName.hashCode(), DeliveryMode.EVENT);
    }

    public void registerSignal(String signalName) {
        eventModes.put(signalName.hashCode(), DeliveryMode.SIGNAL);
    }

    public BaseEvent getEvent(Class clazz) {
        return (BaseEvent) eventRouter.getStickyEvent(clazz);
    }

    public void post(BaseEvent event) {
        eventRouter.post(event);
    }

    /** Posts the response to a request. */
    public void postResponse(BaseEvent event) {
        eventRouter.post(event);
    }

    public void postSticky(BaseEvent event) {
        eventRouter.postSticky(event);
    }

    public void removeStickyEvent(BaseEvent event) {
        eventRouter.removeStickyEvent(event);
    }

    public void shutdown() {
        eventRouter.unregister(this);
        eventModes.clear();
        // quitSafely exists only from API 18 onward. quit discards pending messages, while
        // quitSafely still delivers those already due.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getLooper().quit();
        } else {
            getLooper().quitSafely();
        }
        // Messages still delivered after this reach the null branch of handleMessage and are only
        // logged.
        component = null;
    }

    @Override // android.os.Handler
    public void handleMessage(Message m) {
        switch (m.what) {
            // Code 0 is the one onEvent uses in obtainMessage; other codes are ignored.
            case 0:
                BaseComponent baseComponent = component;
                if (baseComponent != null) {
                    baseComponent.handleEvent((BaseEvent) m.obj);
                    return;
                } else {
                    Logger2.e(EventProcessor.class.getSimpleName(), "Message wasn't handled, component is null. EventProcessor may have been shutdown.");
                    return;
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onEvent(BaseEvent event) {
        // For example, after registerEvent("x"), an event named "x" maps to EVENT and is queued to
        // the looper rather than handled here.
        DeliveryMode mode = eventModes.get(event.getName().hashCode());
        if (mode != null) {
            switch (mode) {
                case EVENT:
                    // Events are handed to the looper thread; signals are delivered synchronously
                    Message m = obtainMessage(0, event);
                    m.sendToTarget();
                    return;
                case SIGNAL:
                    component.handleSignal(event);
                    return;
                default:
                    return;
            }
        }
    }
}
