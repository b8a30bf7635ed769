/*
 * Turns the previous/next layout's talkback mode on or off only when the event agrees with the
 * device's talkback setting.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.isTalkbackEnabled

internal suspend fun LiveFragment.applyTalkbackMode(isTalkbackEvent: Boolean) {
    // A false event while talkback is still on, or a true event while it is off, matches neither
    // branch, so the mode stays unchanged.
    if (!isTalkbackEvent && !requireContext().isTalkbackEnabled())
        previousNextVideoLayoutManager.setTalkbackMode(false)
    if (isTalkbackEvent && requireContext().isTalkbackEnabled())
        previousNextVideoLayoutManager.setTalkbackMode(true)
}
