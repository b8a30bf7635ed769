/*
 * Asks Android two picture-in-picture questions: whether the device declares the
 * picture-in-picture feature, and whether the user allows it for this app in system settings.
 */
package com.zendevia.player.common.internal.pip

import android.app.AppOpsManager
import android.app.AppOpsManager.OPSTR_PICTURE_IN_PICTURE
import android.content.Context
import android.content.Context.APP_OPS_SERVICE
import android.content.pm.PackageManager
import android.os.Process

internal class AndroidPipUtils(
    private val context: Context
) {

    fun isPipAllowedInSettings(): Boolean {
        val appOps = context.getSystemService(APP_OPS_SERVICE) as AppOpsManager?
        val mode = appOps?.unsafeCheckOpNoThrow(
            OPSTR_PICTURE_IN_PICTURE,
            Process.myUid(),
            context.packageName
        )
        // If there is no AppOpsManager, mode is null. Null, or any mode other than MODE_ALLOWED,
        // reads as not allowed.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun isPipSupported(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

}
