/*
 * Performs the activity's first camera setup. It notifies the hand camera, if present, that it was
 * created, then requests the CameraX provider asynchronously and attaches a listener on the main
 * executor. Finally it forwards any pending initial effect GUID.
 */
package com.samsung.ecomm.perfect_lib.ui

import androidx.camera.lifecycle.ProcessCameraProvider
import com.samsung.ecomm.perfect_lib.PerfectLib
import com.samsung.shared_vto.NativeToSharedBridge

internal class InitialCameraSetupRoutine(
    private val activity: WatchVTOActivity,
) {
    fun run() {
        activity.handCam
            ?.onCreated()
        val providerFuture = ProcessCameraProvider.getInstance(activity)
        // The listener runs only after the provider future resolves, so camera binding can happen
        // after run has returned.
        providerFuture.addListener(
            WatchVTOActivityCameraListener(
                providerFuture,
                activity,
                activity.handCam,
            ),
            activity.mainExecutor,
        )
        // applyInitialEffect is called synchronously here, so it may run before the listener has
        // received the provider.
        PerfectLib.initialEffectToApply?.let { guid ->
            NativeToSharedBridge.applyInitialEffect(guid)
        }
    }
}
