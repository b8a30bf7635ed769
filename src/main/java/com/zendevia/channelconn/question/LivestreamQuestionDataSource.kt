/*
 * Exposes questions as a starting list, then single additions and highlight events, plus answer
 * submission.
 */
package com.zendevia.channelconn.question

import kotlinx.coroutines.flow.Flow

public interface LivestreamQuestionDataSource {
    public val initialQuestionsFlow: Flow<List<LivestreamQuestion>>
    public val newQuestionFlow: Flow<LivestreamQuestion>
    public val questionHighlightEventFlow: Flow<LivestreamQuestionHighlightEvent>
    /**
     * Returns Success or a Failure case; email may be null.
     */
    public suspend fun questionInteract(
        id: String,
        answer: String,
        email: String?
    ): LivestreamQuestionInteractResult
}
