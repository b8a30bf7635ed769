/*
 * Bridges the ring applier's apply callback to a coroutine: success completes the deferred with
 * Unit and ignores the bitmap, and failure completes it exceptionally with a message naming the
 * guid.
 */
package com.samsung.ecomm.perfect_lib

import android.graphics.Bitmap
import com.renvivel.perfectlib.RingVtoApplier
import kotlinx.coroutines.CompletableDeferred

class ApplyRingEffectCallback(
    private val deferred: CompletableDeferred<Unit>,
    private val guid: String
) : RingVtoApplier.ApplyCallback {
    override fun onFailure(e: Throwable) {
        deferred.completeExceptionally(Throwable(Exception("SdkUtility Failed to apply effect with guid: $guid, error: $e")))
    }

    override fun onSuccess(bitmap: Bitmap?) {
        deferred.complete(Unit)
    }

}
