/*
 * Events about questions: a question becoming pinned or unpinned, or a reset that carries the
 * currently pinned question, which may be null. Every event exposes an optional elapsedTime, null
 * by default.
 */
package com.zendevia.player.common.widget.question.domain.model

import com.zendevia.common.Interaction

internal sealed interface QuestionEvent {

    sealed interface Question : QuestionEvent {
        val question: Interaction.Question

        data class Pinned(
            override val question: Interaction.Question,
            override val elapsedTime: Long? = null
        ) : Question

        data class UnPinned(
            override val question: Interaction.Question,
            override val elapsedTime: Long? = null
        ) : Question
    }

    data class Reset(
        val pinnedQuestion: Question.Pinned?,
        override val elapsedTime: Long? = null
    ) : QuestionEvent

    /**
     * Declared on the root interface so each event type must supply it.
     */
    val elapsedTime: Long?
}
