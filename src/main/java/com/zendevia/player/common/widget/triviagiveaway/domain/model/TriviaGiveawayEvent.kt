/*
 * Models trivia giveaway events: five stage events that each carry the giveaway, and a Reset
 * holding an optional pinned stage event. Every event exposes an elapsedTime that defaults to
 * null.
 */
package com.zendevia.player.common.widget.triviagiveaway.domain.model

import com.zendevia.common.Interaction

sealed interface TriviaGiveawayEvent {
    val elapsedTime: Long?

    sealed interface TriviaGiveaway : TriviaGiveawayEvent {

        // All five stages declare this, so code can read the giveaway without matching the exact
        // stage.
        val giveaway: Interaction.TriviaGiveaway

        data class Launched(
            override val giveaway: Interaction.TriviaGiveaway,
            override val elapsedTime: Long? = null
        ) : TriviaGiveaway

        data class Answered(
            override val giveaway: Interaction.TriviaGiveaway,
            override val elapsedTime: Long? = null
        ) : TriviaGiveaway

        data class Ended(
            override val giveaway: Interaction.TriviaGiveaway,
            override val elapsedTime: Long? = null
        ) : TriviaGiveaway

        data class RevealAnswered(
            override val giveaway: Interaction.TriviaGiveaway,
            override val elapsedTime: Long? = null
        ) : TriviaGiveaway

        data class Wined(
            override val giveaway: Interaction.TriviaGiveaway,
            override val elapsedTime: Long? = null
        ) : TriviaGiveaway
    }

    /**
     * Not a TriviaGiveaway stage, so matching on that subtype skips it. pinnedGiveaway may be
     * null.
     */
    data class Reset(
        val pinnedGiveaway: TriviaGiveaway?,
        override val elapsedTime: Long? = null
    ) : TriviaGiveawayEvent
}
