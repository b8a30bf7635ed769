/*
 * Hides the previous/next video layout while this embed instance is in picture-in-picture mode,
 * and shows it otherwise.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import androidx.core.view.isVisible

internal suspend fun ReplayFragment.updatePreviousNextVisibilityForPip() {
    val inPipMode = pipObservable.isInPipMode(embedInstanceId)
    binding.previousNextVideoLayout.root.isVisible =
        !inPipMode
}
