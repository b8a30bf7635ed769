/*
 * Function object that starts the clear-effects routine in a new main-dispatcher coroutine, so a
 * non-suspending caller only supplies the completion handler.
 */
package com.samsung.ecomm.perfect_lib.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BridgeClearLauncher : (@JvmSuppressWildcards (Boolean) -> Unit) -> Unit {
    override fun invoke(completionHandler: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            clearWatchEffectsRoutine(completionHandler)
        }
    }
}
