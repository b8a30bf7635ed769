/*
 * Keeps a record of which option the user chose in each poll: the answers sit in an in-memory set
 * and are also saved as one JSON string in key-value storage. The set is filled from storage once,
 * at construction. Each write adds to the set and then rewrites the whole stored entry. Reads look
 * only at memory.
 */
package com.zendevia.player.common.widget.poll.data.datastore

import com.google.gson.Gson
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.poll.data.model.PollInteracted
import com.zendevia.player.common.widget.poll.data.model.PollsInteracted
import com.zendevia.storage.KeyValueStorage
import com.google.gson.JsonParseException

internal class PollInteractedDataStore(
    private val storage: KeyValueStorage,
    private val gson: Gson,
    private val logger: PlayerLogger
) {

    private val pollsInteracted: MutableSet<PollInteracted> = mutableSetOf()

    init {
        // A blank or unparsable stored value leaves the set empty. The safe call on polls covers
        // JSON that parses but has no polls_interacted field.
        loadPolls()?.polls?.let { pollsInteracted.addAll(it) }
    }

    private fun loadPolls(): PollsInteracted? {
        val storedPollsInteracted = storage.getString(POLLS_INTERACTED_KEY)
        if (storedPollsInteracted.isBlank()) {
            logger.d("No stored polls interacted")
            return null
        }

        return try {
            gson.fromJson(storedPollsInteracted, PollsInteracted::class.java)
        } catch (exception: JsonParseException) {
            logger.e("Error parsing stored polls interacted", throwable = exception)
            // Drops the unparsable entry so later loads find a blank value instead of failing
            // again.
            storage.clearValue(POLLS_INTERACTED_KEY)
            null
        }
    }

    private fun storePolls(pollsInteracted: Set<PollInteracted>) {
        val p = gson.toJson(PollsInteracted(pollsInteracted.toList()))
        storage.setValue(POLLS_INTERACTED_KEY, p)
    }

    fun getPollSelectedOption(id: String): String? {
        return pollsInteracted.firstOrNull { it.id == id }?.selectedOption
    }

    fun storePollSelectedOption(id: String, selectedOption: String) {
        // PollInteracted equality uses only id, so add does nothing when that id is already
        // present. A second choice for the same poll keeps the first option, but the full set is
        // still rewritten.
        pollsInteracted.add(PollInteracted(id, selectedOption))
        storePolls(pollsInteracted)
    }

    companion object {
        private const val POLLS_INTERACTED_KEY = "polls_interacted"
    }
}
