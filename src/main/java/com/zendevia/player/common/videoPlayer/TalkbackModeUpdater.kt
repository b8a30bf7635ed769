/*
 * Switches the play/pause controller and the previous/next layout manager into or out of talkback
 * mode, based on the accessibility flag and the system talkback check.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.common.isTalkbackEnabled
import com.zendevia.player.common.widget.TalkbackSupport

// Talkback mode only changes when the accessibility state and talkback agree.
internal fun BasePlayerFragment.updateTalkbackMode(accessibilityEnabled: Boolean) {
    val isTalkbackEnabled = isTalkbackEnabled(requireContext())
    if (accessibilityEnabled && isTalkbackEnabled) {
        (playPauseController as? TalkbackSupport)?.setTalkbackMode(true)
        previousNextVideoLayoutManager.setTalkbackMode(true)
    } else if (!accessibilityEnabled && !isTalkbackEnabled) {
        (playPauseController as? TalkbackSupport)?.setTalkbackMode(false)
        previousNextVideoLayoutManager.setTalkbackMode(false)
    }
}
