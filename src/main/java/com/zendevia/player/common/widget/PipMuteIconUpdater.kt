/*
 * Shows the mute icon only when the pair reads (in PiP, muted); any other pair, such as (true,
 * false), sets GONE so the icon takes no layout space.
 */
package com.zendevia.player.common.widget

import android.view.View
import android.widget.ImageView

internal class PipMuteIconUpdater(
    private val mutePipView: ImageView
) {
    fun update(pipAndMute: Pair<Boolean, Boolean>) {
        val isInPipMode = pipAndMute.first
        val isMuted = pipAndMute.second
        mutePipView.visibility = if (isInPipMode && isMuted) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
