/*
 * Models link highlight events: a Reset carrying the full list of highlighted links, or a
 * highlight change to one link or a group of links. Every event exposes an optional elapsedTime,
 * which is null by default.
 */
package com.zendevia.player.common.widget.link.domain.model

import com.zendevia.common.Interaction

internal sealed interface LinkEvent {

    val elapsedTime: Long?

    data class Reset(
        val highlightLinks: List<Interaction.Link>,
        override val elapsedTime: Long? = null
    ) : LinkEvent

    /**
     * The nested sealed groups let a when match a whole group or one specific case.
     */
    sealed interface SingleLink : LinkEvent {

        data class Highlighted(
            val link: Interaction.Link,
            override val elapsedTime: Long? = null
        ) : SingleLink

        data class UnHighlighted(
            val link: Interaction.Link,
            override val elapsedTime: Long? = null
        ) : SingleLink
    }

    sealed interface MultipleLink : LinkEvent {

        val links: List<Interaction.Link>

        data class Highlighted(
            override val links: List<Interaction.Link>,
            override val elapsedTime: Long? = null
        ) : MultipleLink
    }
}
