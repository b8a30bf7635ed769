package com.sec.android.milksdk.core.net.util.bus;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.samsung.ecom.net.util.retro.Sender;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.platform.EventProcessor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import logging.Logger2;

/**
 * Works the requests of a BusComponent: each input type has a visit method of its own (found by
 * the input's runtime type), which sends the call and posts the response.
 */
public abstract class BusVisitor {

    protected static final String TAG = BusVisitor.class.getSimpleName();

    protected final EventProcessor mEventProcessor;
    /** the application context the SDK was given */
    protected final Context mAppContext = EventBusHolder.getInstance().getContext();

    public BusVisitor(EventProcessor eventProcessor) {
        mEventProcessor = eventProcessor;
    }

    /** the kind of calls this visitor makes, for the log */
    protected abstract String getNetworkCategory();

    /**
     * Calls the visit method whose parameter type fits the object best (a visitRadon method when
     * there is no visit method for it).
     *
     * @return false when the visitor has no method for the object
     */
    public boolean dispatch(Object object) {
        if (object == null) {
            return false;
        }
        Method method = find(getVisitMethodName(), object.getClass());
        if (method == null) {
            method = find("visit", object.getClass());
        }
        if (method == null) {
            method = find("visitRadon", object.getClass());
        }
        if (method == null) {
            Logger2.w(TAG, getNetworkCategory() + ": no visit method for " + object.getClass().getName());
            return false;
        }
        try {
            method.setAccessible(true);
            method.invoke(this, object);
            return true;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public EventProcessor getEventProcessor() {
        return mEventProcessor;
    }

    /** the device's id (its Android id), or null without a context */
    public String getDeviceId(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** the MAC address of the device's Wi-Fi, or null when it can't be read */
    @SuppressWarnings("deprecation")
    public String getWifiMacAddress() {
        WifiManager wifi = mAppContext == null ? null
                : (WifiManager) mAppContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
    }

    /** the name of the visit methods tried first */
    protected String getVisitMethodName() {
        return "visit";
    }

    private Method find(String name, Class<?> type) {
        Method best = null;
        for (Method method : getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> parameter = method.getParameterTypes()[0];
            if (parameter.isAssignableFrom(type)
                    && (best == null || best.getParameterTypes()[0].isAssignableFrom(parameter))) {
                best = method;
            }
        }
        return best;
    }

    /** Sends the call for the input, on the calling (the component's) thread. */
    protected void sendRequest(BusInput input, Sender<?> request) {
        long start = System.currentTimeMillis();
        Object status = request.send();
        Logger2.d(TAG, getNetworkCategory() + " " + input.getClass().getSimpleName() + " " + input.getParamMap()
                + " -> " + status + " (" + (System.currentTimeMillis() - start) + " ms)");
    }

    /** Posts the response for the input on the bus (with the request's tag, when it has none). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sendResponse(BusInput input, BusResponse response) {
        response.setInput(input);
        if (response.getTag() == null && input != null) {
            response.setTag(input.getTag());
        }
        mEventProcessor.post(response);
    }

    /** Posts, and keeps for later subscribers, the event that says the visitor is ready. */
    protected void sendInitializedEvent(BaseEvent event) {
        mEventProcessor.postSticky(event);
    }
}
