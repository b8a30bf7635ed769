/*
 * Reacts to subtitle state changes once the livestream has been entered and the fragment is in the
 * V2L or LS scenario. It shows the transcription view and updates the subtitle toggle based on
 * whether a language is selected. In the V2L scenario, a selected language other than the polling
 * tag loads the matching VTT track after earlier cues are cleared, with the track offset by the
 * player's live latency.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import com.zendevia.common.feed.Livestream
import com.zendevia.player.common.widget.subtitle.SubtitleHelper

internal class LiveFragmentV2observeSubtitleLanguageChanges11(private val fragment: LiveFragmentV2) : suspend (SubtitleHelper.SubtitleState) -> Unit {
    override suspend fun invoke(state: SubtitleHelper.SubtitleState) {
        // Outside these conditions the state is ignored, so the transcription view and the toggle
        // keep their previous state.
        if (!fragment.hasEnteredLivestream) return
        if (!fragment.isV2LScenario() && !fragment.isLSScenario()) return

        // Both null and the empty string count as no language selected.
        val hasLanguageSelected = !state.selectedLanguage.isNullOrEmpty()

        fragment.binding.liveTranscriptionView.visibility = if (!hasLanguageSelected) View.GONE else View.VISIBLE
        // Update the subtitle toggle button state
        fragment.getSubtitleToggle().onSubtitleChanged(hasLanguageSelected)

        if (fragment.isV2LScenario()) {
            val selectedLanguageTag = state.selectedLanguage
            // Each early return below skips only the VTT load; the view and toggle above have
            // already been updated.
            val livestream = (fragment.streamable as? Livestream) ?: return
            val subtitles = livestream.videoSubtitles ?: return
            val subtitleLanguage = selectedLanguageTag ?: return

            val pollingTag = "_live_transcription_"

            // When the selected tag equals pollingTag, no VTT track is loaded and only the
            // visibility update applies.
            if (subtitleLanguage != pollingTag && hasLanguageSelected) {
                val livePlayer = fragment.livestreamPlayer ?: return
                val selectedSubtitle = fragment.findMatchingSubtitle(subtitleLanguage, subtitles) ?: return

                // Cues are cleared just before loading, so a missing player or an unmatched
                // subtitle returns above and leaves the old cues in place.
                fragment.viewModel.clearVttCues()
                val latency = livePlayer.liveLatency()
                fragment.viewModel.loadVttSubtitle(
                    selectedSubtitle.url,
                    selectedSubtitle.locale,
                    latency,
                )
            }
        }
    }
}
