package com.samsung.ecomm.perfect_lib.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.ProduceStateScope
import com.renvivel.perfectlib.CameraView
import com.renvivel.perfectlib.HandCam
import com.samsung.ecomm.perfect_lib.SdkUtility
import kotlinx.coroutines.delay

/**
 * Waits for the HandCam the camera set-up makes (WatchVTOActivity's CameraXInitializer), then
 * produces it with whether the app holds the camera permission.
 */
internal class CameraProbeRoutine(
    private val activity: WatchVTOActivity,
    private val view: CameraView,
) : suspend (ProduceStateScope<Pair<HandCam?, Boolean>?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Pair<HandCam?, Boolean>?>) {
        var handCam = SdkUtility.handCam?.get()
        while (handCam == null) {
            delay(100)
            handCam = SdkUtility.handCam?.get()
        }
        scope.value = handCam to (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }
}
