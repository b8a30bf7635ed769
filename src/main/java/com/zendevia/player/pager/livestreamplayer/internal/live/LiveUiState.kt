package com.zendevia.player.pager.livestreamplayer.internal.live

/**
 * What the live page shows, as LiveViewModel's states give it (all hidden by default, as when the
 * livestream has ended), and read by the live fragments as the visibility of each of their views.
 */
internal data class LiveUiState(
    val showLoadingUi: Boolean = false,
    val showFailedUi: Boolean = false,
    val showTapToEnterUi: Boolean = false,
    val showBadgeUi: Boolean = false,
    val showChatComposerUi: Boolean = false,
    val showShowReactionBurstUi: Boolean = false,
    val showVideoPreviewUi: Boolean = false,
    val showGradientUi: Boolean = false,
    val showTopInfoBarUi: Boolean = false,
    val showActiveStreamersRowUi: Boolean = false,
    val showTitleUi: Boolean = false,
    val showLottieGiftAnimUi: Boolean = false,
    val showMoreButtonUi: Boolean = false,
    val showMutliProductUi: Boolean = false,
    val showShoppingButtonUi: Boolean = false,
    val showReactionsBarUi: Boolean = false,
    val showPollUi: Boolean = false,
    val showQuestionUi: Boolean = false,
    val showTranscription: Boolean = false,
    val showViewersUi: Boolean = false,
    val hideCloseAndPip: Boolean = false,
    val showCaptionUi: Boolean = false,
    val isLiveCaptionOn: Boolean = false,
    // Null until the livestream is entered and its transcription setting is known.
    val showTranscriptionButton: Boolean? = null,
) {
    val isEnterBtnVisible: Boolean get() = showTapToEnterUi
    val isTitleVisible: Boolean get() = showTitleUi
    val isBadgeVisible: Boolean get() = showBadgeUi
    val isHeartVisible: Boolean get() = showReactionsBarUi
    val isChatInputVisible: Boolean get() = showChatComposerUi
    val isUpdateNameVisible: Boolean get() = showChatComposerUi

    // The emoji panel shows while the chat input has the focus.
    val isChatEmojisVisible: Boolean get() = showLottieGiftAnimUi
    val isChatMessagesVisible: Boolean get() = showActiveStreamersRowUi
    val isPinnedMessageVisible: Boolean get() = showTopInfoBarUi
    val isHighlightedProductsVisible: Boolean get() = showMutliProductUi
    val isShoppingBagVisible: Boolean get() = showShoppingButtonUi
    val isBottomButtonsVisible: Boolean get() = showMoreButtonUi
    val isPollVisible: Boolean get() = showPollUi
    val isQuestionVisible: Boolean get() = showQuestionUi

    // The other interactions show once entered, as the poll and the question do.
    val isLinkVisible: Boolean get() = showPollUi
    val isGiveawayVisible: Boolean get() = showPollUi
    val isTriviaGiveawayVisible: Boolean get() = showPollUi
    val isLiveCaptionVisible: Boolean get() = showCaptionUi && isLiveCaptionOn
    val isTranscriptionEnabled: Boolean? get() = showTranscriptionButton

    // Swiping to another page is locked once the livestream is entered.
    val isSwipeAllowed: Boolean get() = !showChatComposerUi

    // The screen stays on while the livestream loads or plays.
    val keepScreenOn: Boolean get() = showLoadingUi || showTapToEnterUi || showVideoPreviewUi
}
