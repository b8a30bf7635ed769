/*
 * Function object that launches the apply-effect routine for a product GUID on the main
 * dispatcher; the caller gets the result only through the handler.
 */
package com.samsung.ecomm.perfect_lib.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BridgeLauncher : Function2<String, (Boolean) -> Unit, Unit> {
    override fun invoke(
        productGuid: String,
        completionHandler: (Boolean) -> Unit,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            applyWatchEffectRoutine(productGuid, completionHandler)
        }
    }
}
