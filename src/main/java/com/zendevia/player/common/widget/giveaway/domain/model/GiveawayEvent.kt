/*
 * Models giveaway events. Launch, pin, unpin and answer each carry the giveaway, while a reset
 * carries an optional pinned giveaway event. Every event exposes an optional elapsed time, which
 * defaults to null.
 */
package com.zendevia.player.common.widget.giveaway.domain.model

import com.zendevia.common.Interaction

internal sealed interface GiveawayEvent {

    val elapsedTime: Long?

    sealed interface Giveaway : GiveawayEvent {
        val giveaway: Interaction.Giveaway

        data class Launched(
            override val giveaway: Interaction.Giveaway,
            override val elapsedTime: Long? = null
        ) : Giveaway

        data class Pinned(
            override val giveaway: Interaction.Giveaway,
            override val elapsedTime: Long? = null
        ) : Giveaway

        data class UnPinned(
            override val giveaway: Interaction.Giveaway,
            override val elapsedTime: Long? = null
        ) : Giveaway

        data class Answered(
            override val giveaway: Interaction.Giveaway,
            override val elapsedTime: Long? = null
        ) : Giveaway
    }

    /**
     * The pinned value is a Giveaway event rather than an Interaction.Giveaway, so it may be any
     * of the four giveaway events, or null.
     */
    data class Reset(
        val pinnedGiveaway: Giveaway?,
        override val elapsedTime: Long? = null
    ) : GiveawayEvent
}
