/*
 * Keeps two sets of giveaway ids, answered and wined, in memory and mirrors each set to key-value
 * storage as one comma-joined string. The constructor loads both sets from storage once. After
 * that, lookups read only memory, and each store call adds the id and then rewrites the whole set
 * under its key.
 */
package com.zendevia.player.common.widget.giveaway.data.datastore

import com.zendevia.storage.KeyValueStorage

internal class GiveawayAnsweredDataStore(private val storage: KeyValueStorage) {

    private val giveawayAnsweredIds: MutableSet<String> = mutableSetOf()
    private val giveawayWinedIds: MutableSet<String> = mutableSetOf()

    init {
        loadAnsweredGiveaways()?.let { giveawayAnsweredIds.addAll(it) }
        loadWinedGiveaways()?.let { giveawayWinedIds.addAll(it) }
    }

    private fun loadAnsweredGiveaways(): List<String>? {
        val answeredGiveawaysRaw = storage.getString(GIVEAWAY_ANSWERED_IDS_KEY)
        // Example: "a,b" splits to [a, b]. A blank value skips the split and returns null, so the
        // set stays empty rather than holding one blank id.
        if (answeredGiveawaysRaw.isNotBlank()) {
            return answeredGiveawaysRaw.split(",")
        }
        return null
    }

    private fun loadWinedGiveaways(): List<String>? {
        val winedGiveawaysRaw = storage.getString(GIVEAWAY_WINED_IDS_KEY)
        if (winedGiveawaysRaw.isNotBlank()) {
            return winedGiveawaysRaw.split(",")
        }
        return null
    }

    private fun storeAnsweredGiveaway(giveawayAnsweredIds: Set<String>) {
        storage.setValue(GIVEAWAY_ANSWERED_IDS_KEY, giveawayAnsweredIds.joinToString(","))
    }

    private fun storeWinedGiveaway(giveawayWinedIds: Set<String>) {
        storage.setValue(GIVEAWAY_WINED_IDS_KEY, giveawayWinedIds.joinToString(","))
    }

    fun isGiveawayAnswered(id: String): Boolean {
        return giveawayAnsweredIds.contains(id)
    }

    fun isGiveawayWined(id: String): Boolean {
        return giveawayWinedIds.contains(id)
    }

    fun storeGiveawayAnswered(id: String) {
        // Adding an id that is already present leaves the set unchanged, but the full set is still
        // written to storage again.
        giveawayAnsweredIds.add(id)
        storeAnsweredGiveaway(giveawayAnsweredIds)
    }

    fun storeGiveawayWined(id: String) {
        giveawayWinedIds.add(id)
        storeWinedGiveaway(giveawayWinedIds)
    }

    companion object {
        private const val GIVEAWAY_ANSWERED_IDS_KEY = "giveaway_answered_ids"
        private const val GIVEAWAY_WINED_IDS_KEY = "giveaway_wined_ids"
    }
}
