/*
 * Suspend callback that turns TalkBack mode on or off in previousNextVideoLayoutManager, but only
 * when the system TalkBack check agrees with the reported enabled flag.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.isTalkbackEnabled
import kotlinx.coroutines.CoroutineScope

internal class LiveFragmentV2accessibilityStateChangeListener11(
    private val enabled: Boolean,
    private val fragment: LiveFragmentV2,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If enabled is true but TalkBack is reported off, or the reverse, the mode stays as it
        // was; requireContext throws if the fragment is detached.
        if (enabled) {
            if (fragment.requireContext().isTalkbackEnabled()) {
                fragment.previousNextVideoLayoutManager.setTalkbackMode(true)
            }
        } else {
            if (!enabled) {
                if (!fragment.requireContext().isTalkbackEnabled()) {
                    fragment.previousNextVideoLayoutManager.setTalkbackMode(false)
                }
            }
        }
    }
}
