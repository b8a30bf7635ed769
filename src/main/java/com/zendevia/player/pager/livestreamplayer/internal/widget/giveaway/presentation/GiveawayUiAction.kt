package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

/** One-off actions the giveaway view model sends its view. */
internal sealed interface GiveawayUiAction {
    /** An answer is being sent. */
    object NotifyGiveawayAnswered : GiveawayUiAction
    object ShowGiveawayMini : GiveawayUiAction
    object HideGiveawayMini : GiveawayUiAction
    object ShowKeyboard : GiveawayUiAction
    object HideKeyboard : GiveawayUiAction
    data class OpenTermsAndConditions(val url: String?) : GiveawayUiAction
    object ClearEmail : GiveawayUiAction

    /** The form opened: minimize it if the email stays empty. */
    object InputTimeout : GiveawayUiAction
}
