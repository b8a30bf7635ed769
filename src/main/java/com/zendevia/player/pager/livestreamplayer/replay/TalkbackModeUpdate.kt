/*
 * Sets talkback mode on previousNextVideoLayoutManager from the requested state and the device's
 * talkback setting.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.isTalkbackEnabled

internal suspend fun ReplayFragmentV2.updateTalkbackMode(state: Boolean) {
    val isTalkbackEnabled = context?.isTalkbackEnabled() ?: false
    // The mode changes only when both agree (true and enabled turns it on, false and disabled
    // turns it off); a mismatch changes nothing, and a null context counts as disabled.
    if (state && isTalkbackEnabled) previousNextVideoLayoutManager.setTalkbackMode(true)
    else if (state.not() && isTalkbackEnabled.not()) previousNextVideoLayoutManager.setTalkbackMode(false)
}
