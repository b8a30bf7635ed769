/*
 * Chooses the try-on body by device type under a layout direction set from isRtl. For a watch, it
 * stores the default GUID in the watch view model and composes the camera preview with the shared
 * controller over it right away. In the background it polls every 100 ms for the SDK's watch
 * applier and then applies the initial effect through the shared bridge. For a ring, the whole
 * screen is handed to RingVtoHost.
 */
package com.samsung.ecomm.perfect_lib.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.renvivel.perfectlib.CameraView
import com.samsung.ecomm.perfect_lib.SdkUtility
import com.samsung.ecomm.perfect_lib.ui.vto.VTOPreview
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel
import com.samsung.ecomm.perfect_lib.view_model.WatchVTOViewModel
import com.samsung.shared_vto.NativeToSharedBridge
import com.samsung.shared_vto.VTOViewController
import kotlinx.coroutines.delay
import unnamed.VTODevice

/**
 * The try-on screen's content: for a watch the camera preview under the shared watch page, which
 * applies the default GUID once the watch applier is there; for a ring the ring screen.
 */
@Composable
internal fun AppContent(
    defaultGuid: String?,
    watchViewModel: WatchVTOViewModel,
    ringViewModel: RingVTOViewModel,
    isRtl: Boolean,
    context: WatchVTOActivity,
    deviceType: VTODevice,
    cameraView: CameraView,
) {
    // The direction is set here rather than inherited, so every child, the shared controller
    // included, mirrors when isRtl is true.
    CompositionLocalProvider(LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr) {
        when (deviceType) {
            VTODevice.WATCH -> {
                // The effect is keyed on defaultGuid. A new GUID cancels a pending wait and starts
                // over, while recomposing with the same GUID leaves the running effect alone.
                LaunchedEffect(defaultGuid) {
                    watchViewModel._currentGuid.value = defaultGuid
                    // A null GUID only clears the current selection, and no initial effect is
                    // applied.
                    if (defaultGuid != null) {
                        // If the applier never appears, this loop keeps polling until the effect
                        // leaves composition and is cancelled.
                        while (SdkUtility.watchVtoApplier?.get() == null) delay(100)
                        NativeToSharedBridge.applyInitialEffect(defaultGuid)
                    }
                }
                Box(Modifier.fillMaxSize()) {
                    // The preview is declared before the controller, so the controller is drawn on
                    // top of the camera image.
                    VTOPreview(cameraView)
                    VTOViewController()
                }
            }
            // A missing GUID is passed to the ring host as an empty string.
            VTODevice.RING -> RingVtoHost(context, cameraView, defaultGuid ?: "")
        }
    }
}
