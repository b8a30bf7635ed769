package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

/** One-off actions the trivia giveaway view model sends its view. */
internal sealed interface TriviaGiveawayUiAction {
    /** An answer is being sent. */
    object NotifyGiveawayAnswered : TriviaGiveawayUiAction
    object ShowGiveawayMini : TriviaGiveawayUiAction
    object HideGiveawayMini : TriviaGiveawayUiAction
    object ShowKeyboard : TriviaGiveawayUiAction
    object HideKeyboard : TriviaGiveawayUiAction
    data class OpenTermsAndConditions(val url: String?) : TriviaGiveawayUiAction
    object ClearEmail : TriviaGiveawayUiAction

    /** The form opened: minimize it if the email stays empty. */
    object InputTimeout : TriviaGiveawayUiAction
}
