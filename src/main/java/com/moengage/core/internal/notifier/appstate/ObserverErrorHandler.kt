/*
 * Logs an observer's failure at level 1 with the throwable and the observer's name, in the
 * (Throwable) -> Unit shape.
 */
package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.logger.Logger

import kotlin.jvm.functions.Function1

class ObserverErrorHandler(
    private val observer: AppStateObserver
) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        Logger.print(1, t) { "${GlobalAppStateNotifier.tag} onStateChange() : Observer: $observer" }
    }
}
