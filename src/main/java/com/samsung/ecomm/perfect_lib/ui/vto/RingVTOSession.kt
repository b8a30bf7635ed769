/*
 * Suspending setup for a ring try-on session, which does nothing unless initialized is true. It
 * selects the default ring if one is given and marks the UI state as initialized. It then installs
 * a camera listener that hides the guideline on success, and hides the guideline anyway after
 * three seconds.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import com.renvivel.perfectlib.HandCam
import com.samsung.ecomm.perfect_lib.view_model.RingVTOState
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun runRingVtoSession(
    initialized: Boolean,
    defaultGuid: String?,
    model: RingVTOViewModel,
    cam: HandCam?
) {
    if (!initialized) return

    defaultGuid?.let { model.selectRing(it) }

    model._uiState.update { it.copy(isVtoInitialized = true) }

    cam?.setHandCamListener(
        object : HandCam.HandCamListener {
            override fun onVtoResult(result: HandCam.VtoResult) {
                if (result == HandCam.VtoResult.SUCCESS) {
                    model.hideGuideline()
                }
            }
        }
    )

    // If the coroutine is cancelled during this delay, the hideGuideline call below is skipped.
    delay(3_000)
    model.hideGuideline()
}
