package com.zendevia.player.pager.livestreamplayer.replay

import androidx.core.view.isVisible

/**
 * Hides the previous/next video controls while this embed instance is in picture-in-picture.
 */
internal class ReplayFragmentV2PipObserver(
    private val fragment: ReplayFragmentV2
) {
    // The emitted flag is not used; the PiP state is read from the observable for this embed instance.
    suspend operator fun invoke(isInPIPMode: Boolean) {
        val inPipMode = fragment.pipObservable.isInPipMode(fragment.embedInstanceId)
        // Shown again as soon as the instance leaves picture-in-picture.
        fragment.binding.previousNextVideoLayout.root.isVisible = inPipMode.not()
    }
}
