/*
 * Turns each subtitle state into one on/off flag and applies it to both the toggle and the
 * fragment's subtitle view.
 */
package com.zendevia.player.common.widget

import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import kotlinx.coroutines.flow.FlowCollector

internal class SubtitleStateCollector(
    private val subtitleToggle: SubtitleToggleView,
    private val fragment: BaseOrientSensitiveFragment
) : FlowCollector<SubtitleHelper.SubtitleState> {
    override suspend fun emit(value: SubtitleHelper.SubtitleState) {
        // A null or empty language counts as off, while "en" gives true.
        val isEnabled = !value.selectedLanguage.isNullOrEmpty()
        subtitleToggle.onSubtitleChanged(isEnabled)
        // Skipped when the fragment has no subtitle view.
        fragment.getVideoSubtitleView()?.setSubtitleDisplayEnabled(isEnabled)
    }
}
