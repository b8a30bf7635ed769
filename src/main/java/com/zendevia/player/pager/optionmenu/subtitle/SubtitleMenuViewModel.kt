/*
 * Backs the subtitle menu by turning the video's subtitle tracks and the subtitle state stored in
 * SubtitleHelper into selection rows. It also turns UI events into player and helper updates. Each
 * handled event is answered with a UiAction on uiActionsFlow, which tells the screen either to
 * refresh and close the menu or just to close it.
 */
package com.zendevia.player.pager.optionmenu.subtitle

import androidx.lifecycle.ViewModel
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class SubtitleMenuViewModel(
    private val videoSubtitles: List<VideoSubtitle>,
    private val subtitleHelper: SubtitleHelper,
    private val playerOrchestrator: PlayerOrchestrator
) : ViewModel() {

    data class SubtitleSelectionItem(
        val language: String,
        val isSelected: Boolean
    )

    private val _uiActionsFlow: MutableSharedFlow<UiAction> =
        SingleEventFlow()

    val uiActionsFlow: SharedFlow<UiAction> = _uiActionsFlow

    interface UiEvent {
        object OnClose : UiEvent

        object OnSubtitleOff : UiEvent

        data class OnLanguageSelected(
            val language: String
        ) : UiEvent
    }

    interface UiAction {
        object UpdateAndClose : UiAction

        object Close : UiAction
    }

    /**
     * Returns one row per track in track order, followed by an Off row with an empty language. The
     * Off row is selected when the helper reports subtitles off. When subtitles are on, tracks
     * equal to the stored locale are marked; if there are none, the fallbacks below pick one
     * track.
     */
    fun buildSelectionItems(): List<SubtitleSelectionItem> {
        val selectedLanguage = subtitleHelper.getSelectedLanguage()
        val isSubtitleOn = subtitleHelper.isSubtitleOn()
        val selectionItems = mutableListOf<SubtitleSelectionItem>()

        // Lowercased part before the first hyphen, so "en-US" gives "en".
        val selectedBaseLanguage = selectedLanguage?.substringBefore("-")?.lowercase()

        var hasExactMatch = false
        var baseLanguageMatchIndex: Int? = null
        videoSubtitles.forEachIndexed { index, videoSubtitle ->
            val isSelected = isSubtitleOn && videoSubtitle.locale == selectedLanguage
            if (isSelected) {
                hasExactMatch = true
            }

            // Records only the first track that shares the base language; exact matches are
            // skipped here.
            if (baseLanguageMatchIndex == null && isSubtitleOn && !isSelected && selectedBaseLanguage != null) {
                val itemBaseLanguage = videoSubtitle.locale.substringBefore("-").lowercase()
                if (selectedBaseLanguage == itemBaseLanguage) {
                    baseLanguageMatchIndex = index
                }
            }

            selectionItems.add(
                SubtitleSelectionItem(
                    language = videoSubtitle.locale,
                    isSelected = isSelected
                )
            )
        }

        // Without an exact match, select the first subtitle of the same base language, or else the first one
        if (isSubtitleOn && !hasExactMatch && baseLanguageMatchIndex != null) {
            // The !! is needed because the var is captured by the lambda, so Kotlin cannot
            // smart-cast it. For example, stored "en-US" with tracks "en-GB" and "fr" marks
            // "en-GB".
            selectionItems[baseLanguageMatchIndex!!] =
                selectionItems[baseLanguageMatchIndex!!].copy(isSelected = true)
        } else if (isSubtitleOn && selectionItems.isNotEmpty() && !hasExactMatch && baseLanguageMatchIndex == null) {
            // Reached when no track shares the base language, for example stored "de" with tracks
            // "en" and "fr". The isNotEmpty check keeps this from indexing an empty list.
            selectionItems[0] = selectionItems[0].copy(isSelected = true)
        }

        selectionItems.add(SubtitleSelectionItem("", subtitleHelper.isSubtitleOff()))

        return selectionItems
    }

    fun onUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnLanguageSelected -> {
                // The player switches language before the choice is stored. With no current
                // player, the ?. calls are skipped, but the helper is still updated and the action
                // is still emitted.
                playerOrchestrator.getCurrentPlayer()?.changeSubtitleLanguage(event.language)
                subtitleHelper.setSelectedLanguage(event.language)
                playerOrchestrator.getCurrentPlayer()?.changeSubtitleVisibility(true)
                _uiActionsFlow.tryEmit(UiAction.UpdateAndClose)
            }

            // Stores the off state first, then hides subtitles on the current player, if there is
            // one.
            UiEvent.OnSubtitleOff -> {
                subtitleHelper.turnOffSubtitle()
                playerOrchestrator.getCurrentPlayer()?.changeSubtitleVisibility(false)
                _uiActionsFlow.tryEmit(UiAction.UpdateAndClose)
            }
            is UiEvent.OnClose -> _uiActionsFlow.tryEmit(UiAction.Close)
        }
    }
}
