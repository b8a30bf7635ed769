/*
 * Turns talkback mode on only when asked and system talkback is enabled, and off only when both
 * are off; mixed cases change nothing.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.isTalkbackEnabled

internal suspend fun ReplayFragment.updateTalkbackMode(isOn: Boolean) {
    if (isOn && isTalkbackEnabled(requireContext())) {
        previousNextVideoLayoutManager.setTalkbackMode(true)
    } else if (!isOn && !isTalkbackEnabled(requireContext())) {
        previousNextVideoLayoutManager.setTalkbackMode(false)
    }
}
