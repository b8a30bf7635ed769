/*
 * Models the poll events a widget reacts to: a poll being launched, a poll ending, and a reset
 * that carries either a launched poll or null.
 */
package com.zendevia.player.common.widget.poll.domain.model

import com.zendevia.common.Interaction

internal sealed interface PollEvent {
    /**
     * Optional in every event and null unless a value is given.
     */
    val elapsedTime: Long?

    sealed interface Poll : PollEvent {
        data class Launched(
            val poll: Interaction.Poll,
            override val elapsedTime: Long? = null
        ) : Poll

        data class Ended(
            val poll: Interaction.Poll,
            override val elapsedTime: Long? = null
        ) : Poll
    }

    data class Reset(
        val launchedPoll: Poll.Launched?,
        override val elapsedTime: Long? = null
    ) : PollEvent
}
