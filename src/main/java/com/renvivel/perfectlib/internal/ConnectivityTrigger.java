/*
 * Registers and unregisters a system connectivity listener through a small family of triggers that
 * share one abstract register/unregister interface. create builds a default-network callback
 * trigger wrapped in SafeTrigger, so failures are logged instead of thrown to the caller. The
 * private base constructor keeps all subclasses inside this class. Register and unregister must be
 * called on the same instance, because each trigger holds the listener object it registered.
 */
package com.renvivel.perfectlib.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.renvivel.common.PfCommons;
import com.renvivel.common.utility.Log;

public abstract class ConnectivityTrigger {

    private ConnectivityTrigger() {
    }

    /**
     * The returned trigger never throws from register or unregister, because the callback trigger
     * is wrapped in SafeTrigger.
     */
    public static ConnectivityTrigger create() {
        return new SafeTrigger(new NetworkCallbackTrigger());
    }

    public abstract void register();

    public abstract void unregister();

    static final class NetworkCallbackTrigger extends ConnectivityTrigger {
        private final ConnectivityManager.NetworkCallback callback;

        private NetworkCallbackTrigger() {
            Log.d("NetworkCallbackTrigger", "NetworkCallbackTrigger");
            // The callback is created once and kept, because unregisterNetworkCallback needs the
            // same object that was passed to registerDefaultNetworkCallback.
            callback = new TriggerNetworkCallback(this);
        }

        @Override
        public final void register() {
            final ConnectivityManager manager = (ConnectivityManager) PfCommons.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Throws NullPointerException right away if the service lookup returned null;
            // SafeTrigger catches and logs it when it wraps this trigger.
            manager.getClass();
            manager.registerDefaultNetworkCallback(callback);
        }

        @Override
        public final void unregister() {
            final ConnectivityManager manager = (ConnectivityManager) PfCommons.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.getClass();
            manager.unregisterNetworkCallback(callback);
        }
    }

    static final class IntentReceiverTrigger extends ConnectivityTrigger {
        private IntentFilter intentFilter;
        private BroadcastReceiver receiver;

        protected IntentReceiverTrigger() {
        }

        @Override
        public final void register() {
            // Uses the application context, so the registration is not tied to any activity's
            // lifetime.
            PfCommons.getApplicationContext().registerReceiver(receiver, intentFilter);
        }

        @Override
        public final void unregister() {
            PfCommons.getApplicationContext().unregisterReceiver(receiver);
        }
    }

    // Wraps another trigger and logs failures instead of propagating them.
    static final class SafeTrigger extends ConnectivityTrigger {
        private final ConnectivityTrigger delegate;

        private SafeTrigger(final ConnectivityTrigger delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void register() {
            // Any Throwable, errors included, stops here, so the caller gets no signal that
            // registration failed except the log entry.
            try {
                delegate.register();
                Log.d("SafeTrigger", "register success");
            } catch (final Throwable ex) {
                Log.e("SafeTrigger", "register failed", ex);
            }
        }

        @Override
        public final void unregister() {
            try {
                delegate.unregister();
                Log.d("SafeTrigger", "unregister success");
            } catch (final Throwable ex) {
                Log.e("SafeTrigger", "unregister failed", ex);
            }
        }
    }
}
