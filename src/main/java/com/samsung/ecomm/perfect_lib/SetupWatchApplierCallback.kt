/*
 * Turns watch applier creation into a deferred result, and on success records the applier weakly
 * in SdkUtility.watchVtoApplier before completing, so the field is set by the time awaiting code
 * resumes.
 */
package com.samsung.ecomm.perfect_lib

import com.renvivel.perfectlib.WatchVtoApplier
import kotlinx.coroutines.CompletableDeferred

class SetupWatchApplierCallback(
    private val deferred: CompletableDeferred<WatchVtoApplier>
) : WatchVtoApplier.CreateCallback {
    override fun onFailure(e: Throwable?) {
        deferred.completeExceptionally(Throwable(e))
    }

    override fun onSuccess(watchVtoApplier: WatchVtoApplier) {
        SdkUtility.watchVtoApplier = java.lang.ref.WeakReference(watchVtoApplier)
        deferred.complete(watchVtoApplier)
    }
}
