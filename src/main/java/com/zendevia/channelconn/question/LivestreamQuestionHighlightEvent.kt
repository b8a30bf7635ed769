package com.zendevia.channelconn.question

import com.zendevia.channelconn.LivestreamEntity

/**
 * An event about the highlighting of a [LivestreamEntity.QuestionEntity].
 *
 * The optional [elapsedTime] gives extra timing context for when the
 * [LivestreamQuestionHighlightEvent] was emitted.
 */
sealed interface LivestreamQuestionHighlightEvent {

    /**
     * Every implementation here defaults elapsedTime to null, so consumers must handle its
     * absence. The interface is not sealed, so a when over events needs an else branch. A
     * ResetEvent with a null entity establishes a state with no highlighted question.
     */
    val elapsedTime: Long?

    /**
     * An event that signifies the highlighting and unhighlighting of a [LivestreamEntity.QuestionEntity].
     */
    sealed interface SingleEvent : LivestreamQuestionHighlightEvent {

        /**
         * The associated [LivestreamEntity.QuestionEntity] for this event.
         */
        val questionEntity: LivestreamEntity.QuestionEntity

        /**
         * A [SingleEvent] when the [questionEntity] associated with this event is being highlighted.
         */
        data class Highlighted(
            override val questionEntity: LivestreamEntity.QuestionEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent

        /**
         * A [SingleEvent] when the [questionEntity] associated with this event is removed from being highlighted.
         */
        data class UnHighlighted(
            override val questionEntity: LivestreamEntity.QuestionEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent
    }

    /**
     * An event that signifies the establishment of the initial state in terms of the
     * [LivestreamEntity.QuestionEntity] that will be highlighted.
     */
    data class ResetEvent(
        val highlightedQuestionEntity: LivestreamEntity.QuestionEntity?,
        override val elapsedTime: Long? = null
    ) : LivestreamQuestionHighlightEvent
}
