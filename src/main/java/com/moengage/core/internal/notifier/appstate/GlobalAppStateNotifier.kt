/*
 * Process-wide fan-out of AppStateData to a synchronized set of observers.
 */
package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.logger.Logger

import java.util.Collections

internal object GlobalAppStateNotifier {

    val observers = Collections.synchronizedSet(mutableSetOf<AppStateObserver>())
    val stateCache: AppStateCache = AppStateCache()

    /**
     * Notify all the current observers
     */
    fun notifyObservers(data: AppStateData) {
        Logger.print { "$tag notifyObservers() : $data" }

        try {
            // Iterating a synchronized set needs its monitor held, so callbacks run while the set
            // is locked.
            synchronized(observers) {
                for (observer in observers) {
                    // Each observer has its own try, so one failure does not stop the rest.
                    try {
                        observer.onStateChange(data = data)
                    } catch (t: Throwable) {
                        Logger.print(1, t) { "$tag notifyObservers() : " }
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "$tag notifyObservers() : " }
        }
    }

    const val tag = "Core_GlobalAppStateNotifier"
}
