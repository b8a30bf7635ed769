package com.zendevia.player.common.widget.question.domain

import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import kotlinx.coroutines.flow.Flow

/**
 * The question of one video or livestream: its events, and the viewer's answer sent to the server.
 */
internal interface QuestionEventsRepository {
    suspend fun observeEvents(): Flow<QuestionEvent>

    suspend fun sendQuestionAnswer(id: String, answer: String, email: String?): SendQuestionAnswerResult
}
