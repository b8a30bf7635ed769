package com.sec.android.milksdk.core.platform;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import environment.AppEnvironment;

/**
 * A part of the SDK that works off the bus: EventBusHolder.register gives it an EventProcessor
 * on a thread of its own, registers the events and signals it names, and initializes it. Events
 * reach handleEvent on that thread; signals reach handleSignal on the posting thread.
 */
public abstract class BaseComponent {

    private final String mName;
    protected EventProcessor mEventProcessor;

    public BaseComponent(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /** the app id the SDK's calls carry */
    public static String getAppId() {
        return AppEnvironment.getInstance().getAppId();
    }

    /** Called by EventBusHolder.register once the processor is set up. */
    void attach(EventProcessor processor) {
        mEventProcessor = processor;
        List<Class<? extends BaseEvent>> events = registerEvents();
        if (events != null) {
            for (Class<? extends BaseEvent> event : events) {
                processor.registerEvent(event.getName());
            }
        }
        List<Class<? extends BaseEvent>> signals = registerSignals();
        if (signals != null) {
            for (Class<? extends BaseEvent> signal : signals) {
                processor.registerSignal(signal.getName());
            }
        }
        onInitialize();
    }

    public boolean onInitialize() {
        return true;
    }

    /** Runs the task on the main (UI) thread. */
    protected void postOnUIThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    protected String getProperty(String key) {
        return null;
    }

    protected abstract List<Class<? extends BaseEvent>> registerEvents();

    protected abstract List<Class<? extends BaseEvent>> registerSignals();

    protected abstract void handleEvent(BaseEvent event);

    protected abstract void handleSignal(BaseEvent event);
}
