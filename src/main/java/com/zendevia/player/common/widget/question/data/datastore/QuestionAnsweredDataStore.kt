/*
 * Keeps answered question ids in an in-memory set and mirrors them to key-value storage as one
 * comma-joined string, which is loaded once at construction.
 */
package com.zendevia.player.common.widget.question.data.datastore

import com.zendevia.storage.KeyValueStorage

internal class QuestionAnsweredDataStore(private val storage: KeyValueStorage) {

    companion object {
        private const val QUESTION_ANSWERED_IDS_KEY = "question_answered_ids"
    }

    private val questionAnsweredIds = mutableSetOf<String>()

    init {
        loadQuestions()?.let { list -> questionAnsweredIds.addAll(list) }
    }

    private fun loadQuestions(): List<String>? {
        val string = storage.getString(QUESTION_ANSWERED_IDS_KEY)
        // A missing or blank value means no stored ids; "a,b" becomes ["a", "b"].
        return if (string.isNullOrBlank()) null else string.split(",")
    }

    private fun storeQuestions(questionIds: Set<String>) {
        storage.setValue(QUESTION_ANSWERED_IDS_KEY, questionIds.joinToString(","))
    }

    fun isQuestionAnswered(id: String): Boolean = questionAnsweredIds.contains(id)

    fun storeQuestionAnswered(id: String) {
        questionAnsweredIds.add(id)
        // Rewrites the whole set each time, including when the id was already present.
        storeQuestions(questionAnsweredIds)
    }
}
