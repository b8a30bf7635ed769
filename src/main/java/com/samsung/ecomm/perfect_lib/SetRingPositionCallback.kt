/*
 * Second step of moving a ring: given the applier's current effect ids, it asks the same applier
 * to reposition and re-apply them, and whichever step ends the chain completes the shared
 * deferred. Null ids mean no ring effect has been applied yet, so the chain ends with a failure.
 */
package com.samsung.ecomm.perfect_lib

import android.graphics.Bitmap
import com.renvivel.perfectlib.EffectId
import com.renvivel.perfectlib.RingPosition
import com.renvivel.perfectlib.RingVtoApplier
import kotlinx.coroutines.CompletableDeferred

class SetRingPositionCallback(
    private val deferred: CompletableDeferred<Unit>,
    private val ringPosition: RingPosition
) : RingVtoApplier.EffectIdCallback {
    override fun onFailure(e: Throwable?) {
        deferred.completeExceptionally(Throwable(Exception("SdkUtility Failed to set finger position, error: $e")))
    }

    /**
     * Two library round trips serve one await: each early exit completes the deferred before it
     * returns, and on every other path the inner callback completes it.
     */
    override fun onSuccess(effectIds: List<EffectId>?) {
        if (effectIds == null) {
            deferred.completeExceptionally(Throwable(Exception("SdkUtility call applyRingEffect before calling setFingerPosition")))
            return
        }
        // If ringVtoApplier is null or already cleared, the deferred completes exceptionally.
        val applier = SdkUtility.ringVtoApplier?.get()
        if (applier == null) {
            deferred.completeExceptionally(Throwable(Exception("SdkUtility ring applier is not available to set finger position")))
            return
        }
        // The position goes in as a one-element list alongside every fetched effect id, and an
        // apply failure reuses the same message as a failed id lookup.
        applier.setRingPositionAndApply(
            effectIds,
            listOf(ringPosition),
            object : RingVtoApplier.ApplyCallback {
                override fun onFailure(e: Throwable?) {
                    deferred.completeExceptionally(Throwable(Exception("SdkUtility Failed to set finger position, error: $e")))
                }

                override fun onSuccess(bitmap: Bitmap?) {
                    deferred.complete(Unit)
                }

            }
        )

    }
}
