package com.samsung.ecomm.perfect_lib.ui

import com.renvivel.perfectlib.HandCam
import com.samsung.ecomm.perfect_lib.sendLogs
import kotlinx.coroutines.CoroutineScope
import unnamed.LogLevel

/** Tells the ring screen's HandCam that its screen is created (as the screen's lifecycle does for the others). */
internal class LaunchHandCamRoutine(
    private val handCam: HandCam,
    private val activity: WatchVTOActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handCam.onCreated()
        activity.sendLogs(LogLevel.DEBUG, "ring vto handcam created")
    }
}
