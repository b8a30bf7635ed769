/*
 * Holds one snapshot of a trivia giveaway widget's display state, namely entry fields, terms
 * acceptance, answering and sending progress flags, winner results, and the questions with the
 * current index. The defaults describe a hidden, inactive giveaway with an empty email and one
 * winner slot.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import com.zendevia.common.Interaction

/**
 * As a data class it compares by value, so two states differ only when some field differs. The
 * default currentIndex of 0 is set even while questions is empty.
 */
internal data class TriviaGiveawayUiState(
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
    val isAnsweringEmail: Boolean = false,
    val isAnsweringQuestion: Boolean = false,
    val isEntered: Boolean = false,
    val isEnteredClose: Boolean = false,
    val isRevealedAnswer: Boolean = false,
    val isWined: Boolean = false,
    val isWinnerProcess: Boolean = true,
    val winnersCount: Int = 1,
    val isKeyboardOpen: Boolean = false,
    val isSubmitEnable: Boolean = false,
    val isSending: Boolean = false,
    val isSent: Boolean = false,
    val isAlreadyAnswer: Boolean = false,
    val isFirstEmailFilled: Boolean = false,
    val questions: List<Interaction.TriviaGiveaway.TriviaGiveawayQuestion> = emptyList(),
    val currentIndex: Int = 0
)
