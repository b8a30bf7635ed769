/*
 * Releases the shared hand camera, passing a release callback that wraps a
 * WatchVTOActivityCallback built for this activity and guid.
 */
package com.samsung.ecomm.perfect_lib.ui

import com.samsung.ecomm.perfect_lib.HandCamReleaseCallback
import com.samsung.ecomm.perfect_lib.SdkUtility

internal class ReleaseHandCamAction(
    private val activity: WatchVTOActivity,
    private val guid: String,
) : Function0<Unit> {
    override fun invoke() {
        val callback = WatchVTOActivityCallback(activity, guid)
        // With no shared handCam, release is skipped and the callback created above is never used.
        SdkUtility.handCam?.release(HandCamReleaseCallback(activity, callback))
    }
}
