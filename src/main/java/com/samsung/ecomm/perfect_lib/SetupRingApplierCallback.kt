/*
 * Turns ring applier creation into a deferred result; on success it first stores the applier
 * weakly in SdkUtility.ringVtoApplier, which applyRingEffect and setRingPosition depend on, and
 * then completes.
 */
package com.samsung.ecomm.perfect_lib

import com.renvivel.perfectlib.RingVtoApplier
import kotlinx.coroutines.CompletableDeferred

class SetupRingApplierCallback(
    private val deferred: CompletableDeferred<RingVtoApplier>
) : RingVtoApplier.CreateCallback {
    override fun onFailure(e: Throwable?) {
        deferred.completeExceptionally(Throwable(e))
    }

    override fun onSuccess(ringVtoApplier: RingVtoApplier) {
        SdkUtility.ringVtoApplier = java.lang.ref.WeakReference(ringVtoApplier)
        deferred.complete(ringVtoApplier)
    }
}
