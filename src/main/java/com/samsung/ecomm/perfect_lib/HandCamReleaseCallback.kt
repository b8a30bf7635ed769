/*
 * Chains two releases: once the HandCam reports that it is released, the whole PerfectLib SDK is
 * released, and the caller's callback runs only after that second release finishes, with a log
 * line before and after.
 */
package com.samsung.ecomm.perfect_lib

import android.content.Context
import com.renvivel.perfectlib.HandCam
import com.renvivel.perfectlib.PerfectLib
import unnamed.LogLevel

class HandCamReleaseCallback(
    private val context: Context,
    private val callback: () -> Unit,
) :
    HandCam.ReleaseCallback {
    override fun onReleased() {
        context.sendLogs(LogLevel.INFO, "Releasing sdk")
        PerfectLib.release {
            context.sendLogs(LogLevel.INFO, "Released sdk")
            this.callback()
        }
    }
}
