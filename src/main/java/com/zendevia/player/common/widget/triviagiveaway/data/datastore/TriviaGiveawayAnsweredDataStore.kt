/*
 * Remembers which trivia giveaways were answered in an in-memory set, loaded once at construction
 * from one comma-joined string in key-value storage and rewritten in full each time an id is
 * added.
 */
package com.zendevia.player.common.widget.triviagiveaway.data.datastore

import com.zendevia.storage.KeyValueStorage

internal class TriviaGiveawayAnsweredDataStore(
    private val storage: KeyValueStorage
) {

    companion object {
        private const val GIVEAWAY_ANSWERED_IDS_KEY = "trivia_giveaway_answered_ids"
    }

    private val giveawayAnsweredIds = mutableSetOf<String>()

    init {
        loadAnsweredGiveaways()?.let { answeredIds -> giveawayAnsweredIds.addAll(answeredIds) }
    }

    private fun loadAnsweredGiveaways(): List<String>? {
        val answeredIdsString = storage.getString(GIVEAWAY_ANSWERED_IDS_KEY)
        // A blank value means nothing was saved yet, and splitting it would give one empty id.
        return if (answeredIdsString.isBlank()) {
            null
        } else {
            // For example, "a,b" loads as the ids a and b.
            return answeredIdsString.split(",")
        }
    }

    private fun storeAnsweredGiveaway(giveawayAnsweredIds: Set<String>) {
        storage.setValue(GIVEAWAY_ANSWERED_IDS_KEY, giveawayAnsweredIds.joinToString(","))
    }

    fun isGiveawayAnswered(id: String) = giveawayAnsweredIds.contains(id)

    fun storeGiveawayAnswered(id: String) {
        // The set ignores a duplicate id, but the whole set is still written back.
        giveawayAnsweredIds.add(id)
        storeAnsweredGiveaway(giveawayAnsweredIds)
    }
}
