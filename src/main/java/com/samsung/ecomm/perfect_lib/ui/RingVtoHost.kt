/*
 * Composable that probes the camera, then renders RingVTO. Until the probe yields a hand camera,
 * it shows the inactive form with no guid. After that, it starts the hand camera and shows the
 * active form with the guid.
 */
package com.samsung.ecomm.perfect_lib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import com.renvivel.perfectlib.CameraView
import com.renvivel.perfectlib.HandCam
import com.samsung.ecomm.perfect_lib.ui.vto.RingVTO

@Composable
internal fun RingVtoHost(
    activity: WatchVTOActivity,
    view: CameraView,
    guid: String,
) {
    // Starts as null; CameraProbeRoutine fills in the pair asynchronously, and only its first
    // element is read here.
    val probe by produceState<Pair<HandCam?, Boolean>?>(
        initialValue = null,
        producer = CameraProbeRoutine(activity, view),
    )

    val hand = probe?.first
    if (hand == null) {
        RingVTO(activity, view, activity.ringViewModel, false, null, null)
    } else {
        // The Unit key runs the launch once each time this branch enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit, LaunchHandCamRoutine(hand, activity))
        RingVTO(activity, view, activity.ringViewModel, true, guid, hand)
    }
}
