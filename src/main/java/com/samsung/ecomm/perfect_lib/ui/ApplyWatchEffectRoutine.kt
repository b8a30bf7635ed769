/*
 * Applies one watch try-on effect for a product and reports the result only through
 * completionHandler, never by return value or exception. It builds a VtoSetting, passes it to the
 * shared applier together with a callback that owns the deferred, and then suspends until that
 * deferred settles.
 */
package com.samsung.ecomm.perfect_lib.ui

import com.renvivel.perfectlib.VtoSetting
import com.samsung.ecomm.perfect_lib.ApplyWatchEffectCallback
import com.samsung.ecomm.perfect_lib.SdkUtility
import kotlinx.coroutines.CompletableDeferred

internal suspend fun applyWatchEffectRoutine(
    productGuid: String,
    completionHandler: (Boolean) -> Unit,
) {
    try {
        val outcome = CompletableDeferred<Unit>()
        // The same GUID is used for both product and SKU.
        val setting =
            VtoSetting
                .builder()
                .setProductGuid(productGuid)
                .setSkuGuid(productGuid)
                .build()
        val applier = SdkUtility.watchVtoApplier?.get()
        // A missing applier, or a reference that yields null, reports false without applying
        // anything.
        if (applier == null) {
            completionHandler(false)
            return
        }
        applier.apply(listOf(setting), ApplyWatchEffectCallback(outcome, productGuid))
        // If the callback completes outcome exceptionally, await throws and the catch reports
        // false.
        outcome.await()
        completionHandler(true)
    } catch (e: Exception) {
        completionHandler(false)
    }
}
