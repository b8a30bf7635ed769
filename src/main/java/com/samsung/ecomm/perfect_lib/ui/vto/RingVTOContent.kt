/*
 * Binds the activity, camera view, view model, single flag, text and HandCam into a no-argument
 * composable that renders RingVTO with them, so the screen fits where a plain content lambda is
 * expected.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import android.app.Activity
import androidx.compose.runtime.Composable
import com.renvivel.perfectlib.CameraView
import com.renvivel.perfectlib.HandCam
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel

class RingVTOContent (private val activity: Activity, private val view: CameraView, private val model: RingVTOViewModel,
                      private val single: Boolean, private val text: String, private val cam: HandCam
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RingVTO(activity, view, model, single, text, cam)
    }
}
