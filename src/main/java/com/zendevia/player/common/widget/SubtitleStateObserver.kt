/*
 * Collects the helper's subtitle state flow into a new SubtitleStateCollector, which passes every
 * state on to the toggle and the fragment.
 */
package com.zendevia.player.common.widget

import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.subtitle.SubtitleHelper

internal class SubtitleStateObserver(
    private val subtitleHelper: SubtitleHelper,
    private val subtitleToggle: SubtitleToggleView,
    private val fragment: BaseOrientSensitiveFragment
) {
    /**
     * Returns only when the flow completes, so the calling coroutine stays here until then or
     * until it is cancelled.
     */
    suspend fun observe() {
        subtitleHelper.subtitleStateFlow.collect(
            SubtitleStateCollector(
                subtitleToggle = subtitleToggle,
                fragment = fragment
            )
        )
    }
}
