// Stand-in for the marketing SDK's MobileCore: the app's entry to the event hub (application,
// extension registration, events and their responses, log level, remote configuration).
package com.adobe.marketing.mobile;

import android.app.Application;

import com.adobe.marketing.mobile.internal.eventhub.EventHub;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.ServiceProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class MobileCore {
    private static volatile WeakReference<Application> application = new WeakReference<>(null);
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "AdobeTimeout");
        thread.setDaemon(true);
        return thread;
    });

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = new WeakReference<>(app);
        ServiceProvider.getInstance().setContext(app);
    }

    public static Application getApplication() {
        return application.get();
    }

    public static void setLogLevel(LoggingMode mode) {
        Log.setLogLevel(mode);
    }

    /** Registers the extensions; the callback runs once all of them are registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completionCallback) {
        AtomicInteger left = new AtomicInteger(extensions.size());
        for (Class<? extends Extension> extension : extensions) {
            EventHub.shared.registerExtension(extension, failure -> {
                if (left.decrementAndGet() == 0 && completionCallback != null) {
                    ((AdobeCallback) completionCallback).call(null);
                }
            });
        }
    }

    public static void dispatchEvent(Event event) {
        EventHub.shared.dispatch(event);
    }

    /** The callback gets the first response to the event, or CALLBACK_TIMEOUT after timeoutMs. */
    public static void dispatchEventWithResponseCallback(Event event, long timeoutMs, AdobeCallbackWithError<Event> callback) {
        AtomicBoolean done = new AtomicBoolean();
        EventHub.shared.dispatch(event, response -> {
            if (done.compareAndSet(false, true)) {
                callback.call(response);
            }
        });
        timer.schedule(() -> {
            if (done.compareAndSet(false, true)) {
                callback.fail(AdobeError.CALLBACK_TIMEOUT);
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** Loads the configuration of the app id from the configuration server. */
    public static void configureWithAppID(String appId) {
        Map<String, Object> data = new HashMap<>();
        data.put("config.appId", appId);
        dispatchEvent(new Event.Builder("Configure with App ID", EventType.CONFIGURATION, EventSource.REQUEST_CONTENT)
                .setEventData(data).build());
    }
}
