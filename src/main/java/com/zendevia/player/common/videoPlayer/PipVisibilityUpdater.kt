/*
 * Hides the root of previousNextPreviousVideoBinding while this embed instance is in
 * picture-in-picture mode, and shows it otherwise.
 */
package com.zendevia.player.common.videoPlayer

import android.view.View

internal fun BasePlayerFragment.updatePreviousNextVisibility() {
    val inPipMode = pipObservable.isInPipMode(embedInstanceId)
    previousNextPreviousVideoBinding.root.visibility =
        if (inPipMode) View.GONE else View.VISIBLE
}
