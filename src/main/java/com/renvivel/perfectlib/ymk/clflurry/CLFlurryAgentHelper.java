package com.renvivel.perfectlib.ymk.clflurry;

import android.content.Context;

import com.google.common.util.concurrent.SettableFuture;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.uma.UmaAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Records the SDK's analytics events through the usage-analytics agent, one at a time on its own thread,
 * once the agent has started.
 */
public final class CLFlurryAgentHelper {
    /**
     * The app's tracking information from the SDK configuration, kept for the SDK's events.
     */
    public static volatile Object trackingInfo;
    /**
     * False when the init response's analytics settings turn event logging off.
     */
    public static volatile boolean needToLogEvents = true;
    static final SettableFuture<Object> initFuture = SettableFuture.create();
    private static final Executor executor = Executors.newSingleThreadExecutor(NamedThreadFactory.withName("CLFlurryAgentHelper"));

    private CLFlurryAgentHelper() {
    }

    public static void onStart(Context context) {
        final ConfigurationFile configuration = ConfigurationFile.current;
        UmaAgent.start(context, configuration.countlyDomain, configuration.countlyId);
        initFuture.set(null);
    }

    /**
     * Ends the SDK's analytics session at release or a failed init: the queued events are sent.
     */
    public static void onStop() {
        UmaAgent.flush();
    }

    static boolean isDisabled() {
        return !needToLogEvents;
    }

    static void recordEvent(BaseEvent event) {
        final Map params = event.getParams() != null ? new HashMap(event.getParams()) : new HashMap();
        executor.execute(new RecordEventTask(params, event));
    }
}
