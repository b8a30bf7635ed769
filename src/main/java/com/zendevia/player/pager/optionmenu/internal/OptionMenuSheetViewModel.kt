/*
 * Backs the player's options sheet by building a display state once from the feed element and the
 * flags it is given, then turning view events into one-shot actions and calls on the current
 * player, the subtitle helper and the shared player view model. Construction registers subtitle
 * locales and pauses the current player, and clearing resumes it, so playback stays paused while
 * the sheet is alive. A coroutine in the view model scope emits Close whenever picture-in-picture
 * turns on. Events that open a menu replace the stored item lists, and choosing a language or
 * turning subtitles off updates the selection flags on the stored subtitle items.
 */
package com.zendevia.player.pager.optionmenu.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.player.ShareButtonPosition
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.share.ShareCurrentContentUseCase
import com.zendevia.player.common.tracking.ShareTracker
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.utility.SingleEventFlow
import com.zendevia.viewoptions.LogoConfig

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Constructor flags without val are read only while the initial state is built and are not kept as
 * fields.
 */
internal class OptionMenuSheetViewModel(
    private val feedElement: FeedElement,
    showFireworkLogo: Boolean,
    showShareButton: Boolean,
    shareButtonPosition: ShareButtonPosition,
    showCaption: Boolean,
    logoConfig: LogoConfig,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val brandUrl: String,
    private val shareCurrentContentUseCase: ShareCurrentContentUseCase,
    private val playerOrchestrator: PlayerOrchestrator,
    private val subtitleHelper: SubtitleHelper,
    private val pipObservable: PipObservable,
    showSubtitle: Boolean,
    private val shareTracker: ShareTracker
) : ViewModel() {

    /**
     * The write side stays private, and the view observes actions through uiActionsFlow.
     */
    private val _uiActionsFlow = SingleEventFlow<UiAction>()
    val uiActionsFlow: SharedFlow<UiAction> = _uiActionsFlow

    /**
     * Both lists are replaced by the menu-open events. Only the subtitle list is later changed in
     * place, when its selection flags are updated.
     */
    private var optionMenuItems = mutableListOf<OptionMenuSelectionItem>()
    private var subtitleSelectionsItems = mutableListOf<OptionMenuSelectionItem>()

    private val _uiStatesFlow: MutableStateFlow<UiState>

    init {
        // True only for a Streamable from the AGORA provider whose status is not REPLAY. For
        // example, a live AGORA stream gives true, but the same stream in replay gives false.
        val isLiveCaptionOption = feedElement is Streamable &&
                feedElement.providerInfo.name == LivestreamProvider.AGORA &&
                feedElement.status != LivestreamStatus.REPLAY

        // A Video needs subtitle tracks, while a Livestream qualifies through live captions or
        // tracks. In both cases showSubtitle must also be true.
        val isSubtitleVisible = when (feedElement) {
            is Video -> feedElement.videoSubtitles.isNotEmpty() && showSubtitle
            is Livestream -> (isLiveCaptionOption || feedElement.videoSubtitles.isNotEmpty()) && showSubtitle
        }

        // The share button shows only when it is enabled and placed in MORE_MENU. A missing logo
        // hides the logo and leaves logoUrl empty.
        val uiStatesFlow = UiState(
            caption = feedElement.caption,
            isCaptionVisible = showCaption,
            shareUrl = feedElement.shareUrl.orEmpty(),
            isPoweredByVisible = showFireworkLogo,
            isShareButtonVisible = showShareButton && shareButtonPosition == ShareButtonPosition.MORE_MENU,
            isSubtitleButtonVisible = isSubtitleVisible,
            isLiveCaption = isLiveCaptionOption,
            isLogoVisible = feedElement.logo != null && logoConfig.showLogo,
            logoUrl = feedElement.logo ?: "",
        )

        // Nothing in this class writes a new state afterwards, so collectors see this value for
        // the sheet's whole life.
        _uiStatesFlow = MutableStateFlow(uiStatesFlow)

        saveSubtitleList(feedElement)
        // This pause is undone by the resume in onCleared.
        pauseCurrentPlayer()

        // Close the sheet once the player enters picture-in-picture mode
        viewModelScope.launch {
            // collectLatest keeps only the newest value. If the first value is already true, Close
            // is emitted at once.
            pipObservable.isInPipModeStateFlow.collectLatest { isInPipMode ->
                if (isInPipMode) {
                    _uiActionsFlow.tryEmit(UiAction.Close)
                }
            }
        }
    }

    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            UiEvent.OnBrandingLogoClicked -> {
                _uiActionsFlow.tryEmit(UiAction.OpenUrl(brandUrl))
            }

            UiEvent.OnBackButtonClicked, UiEvent.OnEmptyAreaClicked -> {
                _uiActionsFlow.tryEmit(UiAction.Close)
            }

            UiEvent.OnShareButtonClicked -> {
                // Sharing runs in a coroutine, so the tracking call below fires without waiting
                // for the share to finish.
                viewModelScope.launch {
                    shareCurrentContentUseCase.invoke(feedElement)
                }
                shareTracker.notifyClickShareVideo(feedElement.id)
            }

            is UiEvent.OnSubtitleLanguageChanged -> {
                // The player and the helper switch language first. After that, the flags are set
                // so that exactly the items matching the language are selected. For example,
                // choosing "es" selects only items whose language is "es".
                changeSubtitleLanguage(uiEvent.language)
                subtitleSelectionsItems.forEach { item ->
                    item.isSelected = item.language == uiEvent.language
                }
                // Subtitles are forced on even if they were hidden. The shared view model is then
                // notified and the sheet closes.
                changeSubtitleVisibility(true)
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleOpened)
                _uiActionsFlow.tryEmit(UiAction.UpdateSubtitleAndClose)
            }

            is UiEvent.OnSubtitleVisibilityChanged -> {
                // Subtitles are turned off whatever value the event carries, and only items with
                // an empty language stay selected.
                subtitleHelper.turnOffSubtitle()
                subtitleSelectionsItems.forEach { item ->
                    item.isSelected = item.language.isEmpty()
                }
                changeSubtitleVisibility(false)
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClosed)
                _uiActionsFlow.tryEmit(UiAction.UpdateSubtitleAndClose)
            }

            is UiEvent.OnOptionMenuClicked -> {
                // The items are substituted for the list, not appended to it.
                optionMenuItems = uiEvent.optionMenuItems.toMutableList()
                // The emitted list is the same object stored here, so changes to stored items are
                // also visible through the emitted action.
                _uiActionsFlow.tryEmit(UiAction.MenuSelection(optionMenuItems))
            }

            is UiEvent.OnSubtitleMenuClicked -> {
                // Later language or visibility events set selection flags on exactly these items.
                subtitleSelectionsItems = uiEvent.subtitleItems.toMutableList()
                _uiActionsFlow.tryEmit(UiAction.MenuSelection(subtitleSelectionsItems))
            }

            is UiEvent.OnLiveCaptionOptionChanged -> {
                // Live captions go through the subtitle helper rather than the player. Each branch
                // sends the matching open or close event to the shared view model.
                if (uiEvent.isVisible) {
                    subtitleHelper.enableLiveTranscription()
                    playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleOpened)
                } else {
                    subtitleHelper.turnOffSubtitle()
                    playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClosed)
                }
                _uiActionsFlow.tryEmit(UiAction.Close)
            }
        }
    }

    /**
     * This is a read-only view whose getter delegates to the mutable state flow.
     */
    val uiStatesFlow: StateFlow<UiState> by this::_uiStatesFlow

    private fun changeSubtitleLanguage(language: String) {
        // With no current player, only the helper records the language.
        playerOrchestrator.getCurrentPlayer()?.changeSubtitleLanguage(language)
        subtitleHelper.setSelectedLanguage(language)
    }

    private fun changeSubtitleVisibility(isVisible: Boolean) {
        playerOrchestrator.getCurrentPlayer()?.changeSubtitleVisibility(isVisible)
    }

    /**
     * Resumes the current player when the sheet's view model is cleared, balancing the pause done
     * at construction.
     */
    override fun onCleared() {
        playCurrentPlayer()
        super.onCleared()
    }

    private fun pauseCurrentPlayer() {
        playerOrchestrator.getCurrentPlayer()?.pause()
    }

    private fun playCurrentPlayer() {
        playerOrchestrator.getCurrentPlayer()?.resume()
    }

    private fun saveSubtitleList(feedElement: FeedElement) {
        // A Livestream registers an empty locale list even when it carries subtitle tracks.
        val subtitleList = when (feedElement) {
            is Video -> feedElement.videoSubtitles
            is Livestream -> emptyList()
        }
        subtitleHelper.setSubtitleLocales(subtitleList)
    }

    /**
     * The sheet's display flags and text, computed once in init.
     */
    data class UiState(
        val caption: String,
        val isCaptionVisible: Boolean,
        val shareUrl: String,
        val isPoweredByVisible: Boolean,
        val isShareButtonVisible: Boolean,
        val isSubtitleButtonVisible: Boolean,
        val isLiveCaption: Boolean,
        val isLogoVisible: Boolean,
        val logoUrl: String
    )

    /**
     * Input from the view, handled by onUiEvent.
     */
    sealed interface UiEvent {
        object OnShareButtonClicked : UiEvent

        object OnBackButtonClicked : UiEvent

        object OnEmptyAreaClicked : UiEvent

        object OnBrandingLogoClicked : UiEvent

        data class OnOptionMenuClicked(val optionMenuItems: List<OptionMenuSelectionItem>) : UiEvent

        data class OnSubtitleMenuClicked(val subtitleItems: List<OptionMenuSelectionItem>) : UiEvent

        data class OnSubtitleLanguageChanged(val language: String) : UiEvent

        data class OnSubtitleVisibilityChanged(val isVisible: Boolean) : UiEvent

        data class OnLiveCaptionOptionChanged(val isVisible: Boolean) : UiEvent
    }

    /**
     * One-shot instructions to the view, emitted on uiActionsFlow.
     */
    sealed interface UiAction {
        object Close : UiAction

        data class OpenUrl(val shareUrl: String) : UiAction

        object UpdateSubtitleAndClose : UiAction

        data class MenuSelection(val items: List<OptionMenuSelectionItem>) : UiAction
    }
}
