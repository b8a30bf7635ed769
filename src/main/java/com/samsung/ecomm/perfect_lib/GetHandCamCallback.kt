/*
 * Turns HandCam creation into a deferred result, and on success stores the camera weakly in
 * SdkUtility.handCam before completing, so the field is already set when awaiting code resumes.
 */
package com.samsung.ecomm.perfect_lib

import com.renvivel.perfectlib.HandCam
import kotlinx.coroutines.CompletableDeferred

class GetHandCamCallback(
    private val deferred: CompletableDeferred<HandCam>
) : HandCam.CreateCallback {
    override fun onFailure(e: Throwable?) {
        deferred.completeExceptionally(Throwable(e))
    }

    override fun onSuccess(handCam: HandCam) {
        SdkUtility.handCam = java.lang.ref.WeakReference(handCam)
        deferred.complete(handCam)
    }
}
