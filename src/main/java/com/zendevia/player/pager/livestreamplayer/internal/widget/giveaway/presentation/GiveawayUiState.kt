package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

/**
 * UI state of the giveaway widget.
 */
internal data class GiveawayUiState(
    val winners: List<String> = emptyList(),
    val giveawayEmoji: String? = null,
    val email: String = "",
    val giveawayPrompt: String? = null,
    val nickName: String? = null,
    val termsAndServices: String? = null,
    val termsAcceptanceRequired: Boolean = false,
    val isTermsAccepted: Boolean = false,
    val isVisible: Boolean = false,
    val isActive: Boolean = false,
    val isLaunch: Boolean = false,
    val isEntered: Boolean = false,
    val isEnteredClose: Boolean = false,
    val isWined: Boolean = false,
    val isWinnerProcess: Boolean = true,
    val winnersCount: Int = 1,
    val isKeyboardOpen: Boolean = false,
    val isSubmitEnable: Boolean = false,
    val isSending: Boolean = false,
    val isSent: Boolean = false,
    val isAlreadyAnswer: Boolean = false,
)
