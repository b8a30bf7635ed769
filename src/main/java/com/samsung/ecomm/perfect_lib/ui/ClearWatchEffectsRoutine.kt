/*
 * Clears every effect from the shared watch applier and reports through the handler. It reports
 * true after the clear callback completes the deferred, and false when there is no applier or
 * anything throws.
 */
package com.samsung.ecomm.perfect_lib.ui

import com.samsung.ecomm.perfect_lib.ClearWatchEffectsCallback
import com.samsung.ecomm.perfect_lib.SdkUtility
import kotlinx.coroutines.CompletableDeferred

internal suspend fun clearWatchEffectsRoutine(completionHandler: (Boolean) -> Unit) {
    try {
        val outcome = CompletableDeferred<Unit>()
        val applier = SdkUtility.watchVtoApplier?.get()
        if (applier == null) {
            completionHandler(false)
            return
        }
        applier.clearAllEffects(ClearWatchEffectsCallback(outcome))
        // An exceptionally completed deferred makes await throw, and the catch turns that into
        // false.
        outcome.await()
        completionHandler(true)
    } catch (e: Exception) {
        completionHandler(false)
    }
}
