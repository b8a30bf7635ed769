/*
 * The outcome of a giveaway interaction: success with the giveaway, an already-answered marker, or
 * a failure with an optional throwable.
 */
package com.zendevia.player.common.widget.giveaway.data.model

import com.zendevia.common.Interaction

internal sealed interface GiveawayInteractionResult {
    data class Success(val giveaway: Interaction.Giveaway) : GiveawayInteractionResult
    object AlreadyAnswered : GiveawayInteractionResult
    data class Failed(val throwable: Throwable?) : GiveawayInteractionResult
}
