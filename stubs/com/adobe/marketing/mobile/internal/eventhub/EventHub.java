// Stand-in for the marketing SDK's event hub: registers extensions (creating each with its
// ExtensionApi), delivers every dispatched event, in order on one thread, to the listeners of its
// type and source and to the callback waiting for a response to it, and keeps each extension's
// shared state (standard and XDM). Its own state, com.adobe.module.eventhub, lists the extensions.
package com.adobe.marketing.mobile.internal.eventhub;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.SharedStateResult;
import com.adobe.marketing.mobile.SharedStateStatus;
import com.adobe.marketing.mobile.services.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class EventHub {
    public static final EventHub shared = new EventHub();

    private final ExecutorService queue = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AdobeEventHub");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, AdobeCallback<Event>> responseCallbacks = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> states = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> xdmStates = new ConcurrentHashMap<>();
    private final Map<String, Extension> extensions = Collections.synchronizedMap(new LinkedHashMap<>());

    private EventHub() {
    }

    /** Starts the hub with its configuration extension; the future completes once it runs. */
    public Future<?> start() {
        registerExtension(com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension.class, null);
        return queue.submit(() -> { });
    }

    /**
     * Forgets every extension, listener, waiting response and shared state, as a fresh process
     * would have none (tests start each app on the one hub of their JVM).
     */
    public void reset() throws Exception {
        queue.submit(() -> {
            listeners.clear();
            responseCallbacks.clear();
            states.clear();
            xdmStates.clear();
            extensions.clear();
        }).get();
    }

    public void registerExtension(Class<? extends Extension> extensionClass, AdobeCallback<Throwable> done) {
        queue.execute(() -> {
            Throwable failure = null;
            try {
                Constructor<? extends Extension> constructor = extensionClass.getDeclaredConstructor(ExtensionApi.class);
                constructor.setAccessible(true);
                // the name is known only from the instance; the api is made first and told it later
                ExtensionApi api = new ExtensionApi(this);
                Extension extension = constructor.newInstance(api);
                Method getName = Extension.class.getDeclaredMethod("getName");
                getName.setAccessible(true);
                api.extensionName = (String) getName.invoke(extension);
                // A name already registered is skipped and done is still called with null; the
                // SDK's hub reports a duplicate extension name as an error instead.
                if (!extensions.containsKey(api.extensionName)) {
                    extensions.put(api.extensionName, extension);
                    Method onRegistered = Extension.class.getDeclaredMethod("onRegistered");
                    onRegistered.setAccessible(true);
                    onRegistered.invoke(extension);
                    publishHubState();
                }
            } catch (Exception e) {
                failure = e;
                Log.error("EventHub", "EventHub", "Failed to register extension %s: %s", extensionClass.getName(), e);
            }
            if (done != null) {
                done.call(failure);
            }
        });
    }

    private void publishHubState() {
        Map<String, Object> registered = new LinkedHashMap<>();
        synchronized (extensions) {
            for (String name : extensions.keySet()) {
                Map<String, Object> info = new HashMap<>();
                info.put("friendlyName", name);
                registered.put(name, info);
            }
        }
        Map<String, Object> state = new HashMap<>();
        state.put("extensions", registered);
        setSharedState(false, "com.adobe.module.eventhub", state);
    }

    public List<String> getRegisteredExtensions() {
        synchronized (extensions) {
            return new ArrayList<>(extensions.keySet());
        }
    }

    public void addListener(String type, String source, ExtensionEventListener listener) {
        listeners.add(new Object[] {type, source, listener});
    }

    /** Queues the event; its response callback, if any, is called with the first response to it. */
    public void dispatch(Event event) {
        queue.execute(() -> deliver(event));
    }

    public void dispatch(Event event, AdobeCallback<Event> responseCallback) {
        // The callback stays waiting until a response arrives, with no timeout kept here, unlike
        // the SDK's hub, which drops a waiting response callback and fails it once its timeout
        // passes.
        responseCallbacks.put(event.uniqueIdentifier, responseCallback);
        dispatch(event);
    }

    private void deliver(Event event) {
        if (event.responseID != null) {
            AdobeCallback<Event> callback = responseCallbacks.remove(event.responseID);
            if (callback != null) {
                callback.call(event);
            }
        }
        for (Object[] entry : listeners) {
            if (matches((String) entry[0], event.type, EventType.WILDCARD)
                    && matches((String) entry[1], event.source, EventSource.WILDCARD)) {
                try {
                    ((ExtensionEventListener) entry[2]).hear(event);
                } catch (RuntimeException e) {
                    Log.error("EventHub", "EventHub", "Listener failed on event %s: %s", event.name, e);
                }
            }
        }
    }

    private static boolean matches(String wanted, String actual, String wildcard) {
        return wanted.equals(wildcard) || wanted.equalsIgnoreCase(actual);
    }

    /**
     * Only the latest state of each extension is kept, with no pending states or versions; the
     * SDK's hub keeps each state tied to the event that set it, so a reader gets the state in
     * effect at its own event.
     */
    public void setSharedState(boolean xdm, String extensionName, Map<String, Object> state) {
        (xdm ? xdmStates : states).put(extensionName, state == null ? new HashMap<>() : new HashMap<>(state));
        Map<String, Object> data = new HashMap<>();
        data.put("stateowner", extensionName);
        dispatch(new Event.Builder("Shared state change", EventType.HUB, EventSource.SHARED_STATE).setEventData(data).build());
    }

    public SharedStateResult getSharedState(boolean xdm, String extensionName) {
        Map<String, Object> state = (xdm ? xdmStates : states).get(extensionName);
        return state == null ? new SharedStateResult(SharedStateStatus.NONE, null)
                : new SharedStateResult(SharedStateStatus.SET, Collections.unmodifiableMap(state));
    }
}
