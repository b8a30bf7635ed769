/*
 * Keeps LiveViewModel.highlightedQuestion in step with question events: it is set when pinned,
 * cleared when unpinned, and on reset taken from the pinned question, or null if there is none.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionEventCollector(private val liveViewModel: LiveViewModel) : FlowCollector<QuestionEvent> {

    override suspend fun emit(value: QuestionEvent) {
        liveViewModel.highlightedQuestion = when (value) {
            is QuestionEvent.Question.Pinned -> value.question
            is QuestionEvent.Question.UnPinned -> null
            is QuestionEvent.Reset -> value.pinnedQuestion?.question
        }
    }
}
