/*
 * Adapts a watch applier callback used when clearing effects: success completes the deferred and
 * discards the bitmap, and failure completes it exceptionally with the error's text in the
 * message.
 */
package com.samsung.ecomm.perfect_lib

import android.graphics.Bitmap
import com.renvivel.perfectlib.WatchVtoApplier
import kotlinx.coroutines.CompletableDeferred

class ClearWatchEffectsCallback(
    private val deferred: CompletableDeferred<Unit>
) : WatchVtoApplier.ApplyCallback {
    override fun onFailure(e: Throwable) {
        deferred.completeExceptionally(Throwable(Exception("SdkUtility Failed to clear applied effects, error: $e")))
    }

    override fun onSuccess(bitmap: Bitmap?) {
        deferred.complete(Unit)
    }

}
