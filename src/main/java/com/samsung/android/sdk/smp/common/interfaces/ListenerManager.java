/*
 * Lazily created process-wide singleton; getInstance is synchronized, so concurrent first calls
 * through it create only one instance.
 */
package com.samsung.android.sdk.smp.common.interfaces;

public final class ListenerManager {
    public static synchronized ListenerManager getInstance() {
        if(sListenerManager == null) {
            sListenerManager = new ListenerManager();
        }

        return sListenerManager;
    }
    public static ListenerManager sListenerManager = null;
}
