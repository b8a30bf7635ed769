package com.zendevia.player.pager.livestreamplayer.internal.restream

import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import java.util.TreeMap

/**
 * Structure for maintain [ChatMessage]s
 *
 * It will group chat messages within the [TimelineUnit] into one timeline.
 * A timeline contains a list of [ChatMessage]s with origin order (public + private).
 */
internal class MessageTimeline {
    /**
     * Keys are timeline units in ascending order. Each bucket is non-empty and, when inputs arrive
     * sorted, ordered by elapsedTime.
     */
    private val timeline = TreeMap<Long, MutableList<ChatMessage>>()

    /**
     * Two-way merge that assumes each list is already sorted by elapsedTime. When one side is
     * empty, the other list is returned as is, not copied.
     */
    private fun mergeMessages(
        publicMessages: List<ChatMessage>,
        privateMessages: List<ChatMessage>
    ): List<ChatMessage> {
        if (privateMessages.isEmpty()) return publicMessages
        if (publicMessages.isEmpty()) return privateMessages

        val result = ArrayList<ChatMessage>()
        var i = 0
        var j = 0
        while (i < publicMessages.size && j < privateMessages.size) {
            val publicMsg = publicMessages[i]
            val privateMsg = privateMessages[j]
            // Stable ordering: public first, private second when equal elapsedTime.
            if (publicMsg.elapsedTime <= privateMsg.elapsedTime) {
                result.add(publicMsg)
                i++
            } else {
                result.add(privateMsg)
                j++
            }
        }
        // At most one of the two tails is left over, and it is already sorted.
        if (i < publicMessages.size) {
            result.addAll(publicMessages.subList(i, publicMessages.size))
        }
        if (j < privateMessages.size) {
            result.addAll(privateMessages.subList(j, privateMessages.size))
        }
        return result
    }

    fun addMessages(publicMessages: List<ChatMessage>, privateMessages: List<ChatMessage>) {
        val messages = mergeMessages(publicMessages, privateMessages)
        // groupBy keeps input order within each group, so every group stays sorted and non-empty.
        messages.groupBy { it.elapsedTimeTimelineUnit }.forEach { (timelineUnit, messages) ->
            val bucket = timeline.getOrPut(timelineUnit) { ArrayList(messages.size) }
            // Re-sort the bucket only when the new messages start before its current tail
            if (bucket.isNotEmpty() && !(messages.first().elapsedTime >= bucket.last().elapsedTime)) {
                // sortBy is stable, so among equal elapsedTime values the existing messages stay
                // ahead of the new ones.
                bucket.addAll(messages)
                bucket.sortBy { it.elapsedTime }
            } else {
                // Appending keeps the bucket sorted: it is either empty or the new group starts at
                // or after its tail.
                bucket.addAll(messages)
            }
        }
    }

    /**
     * Returns a copy of the list of messages at the specified [timelineUnit].
     *
     * The returned list is a new list and is not backed by the internal timeline storage.
     * Mutations to the returned list do not affect the [MessageTimeline] state.
     * If there are no messages for the given timeline unit, returns an empty list.
     */
    fun getMessagesAt(timelineUnit: Long): List<ChatMessage> {
        return timeline[timelineUnit]?.toList() ?: emptyList()
    }

    /**
     * Returns all messages whose timeline key is less than [timelineUnit]
     * (or equal to it when [inclusive] is true).
     *
     * @param timelineUnit The upper bound timeline unit (exclusive or inclusive depending on [inclusive]).
     * @param inclusive If true, includes messages at [timelineUnit]; if false, excludes them.
     *
     * @return A list of messages before the given timeline unit, aggregated in key order.
     * Returns an empty list if there are no matching timeline entries.
     */
    fun getMessagesBefore(timelineUnit: Long, inclusive: Boolean = false): List<ChatMessage> {
        // headMap is a view whose values iterate in ascending key order, giving messages in
        // timeline order.
        val messages = timeline.headMap(timelineUnit, inclusive).values
        val messagesBefore = mutableListOf<ChatMessage>()
        messages.forEach {
            messagesBefore.addAll(it)
        }
        return messagesBefore
    }

    /**
     * Returns a list of messages with elapsedTime in [fromSecond, toSecondExclusive).
     *
     * - Picks timeline entries whose key lies between the timeline units of [fromSecond] and [toSecondExclusive], both inclusive.
     * - Then filters by elapsedTime to enforce the exact second window.
     * - Uses an inclusive sub map so that trailing edge bucket is included, then filters.
     */
    fun getMessagesBetween(fromSecond: Double, toSecondExclusive: Double): List<ChatMessage> {
        if (fromSecond >= toSecondExclusive) return emptyList()
        // Example: 1.25 s and 1.5 s map to units 6 and 7. Unit 7 covers 1.4 s up to 1.6 s.
        val fromTimelineUnit = fromSecond.inWholeTimelineUnit
        val toTimelineUnit = toSecondExclusive.inWholeTimelineUnit
        val messagesBetween = mutableListOf<ChatMessage>()
        // The upper key is inclusive because the bucket holding toSecondExclusive can still
        // contain messages before it, such as 1.45 s.
        val messageBuckets = timeline.subMap(fromTimelineUnit, true, toTimelineUnit, true).values
        messageBuckets.forEach {
            messagesBetween.addAll(it)
        }
        if (messagesBetween.isEmpty()) return emptyList()
        // Tightest bounds using timestamps
        val startIndex = messagesBetween.indexOfFirst { it.elapsedTime >= fromSecond }
        if (startIndex == -1) return emptyList()
        val endIndex = messagesBetween.indexOfLast { it.elapsedTime < toSecondExclusive }
        if (endIndex == -1) return emptyList()
        // This happens when no message falls inside the window. For example, messages at 1.2 s and
        // 1.55 s with a window of [1.25, 1.5) give start 1 and end 0.
        if (endIndex < startIndex) return emptyList()
        return messagesBetween.subList(startIndex, endIndex + 1).toList()
    }

    /**
     * Removes and returns a list of messages at the specified [timelineUnit].
     *
     * If there are no messages at the given timeline unit, returns an empty list.
     */
    fun pollMessagesAt(timelineUnit: Long): List<ChatMessage> {
        return timeline.remove(timelineUnit) ?: emptyList()
    }

    /**
     * Removes and returns all messages with timeline keys less than [timelineUnit]
     * (or equal to it when [inclusive] is true).
     *
     * @param timelineUnit The upper bound timeline unit (exclusive or inclusive depending on [inclusive]).
     * @param inclusive If true, includes messages at [timelineUnit]; if false, excludes them.
     *
     * @return A list of polled messages before the given timeline unit.
     */
    fun pollMessagesBefore(timelineUnit: Long, inclusive: Boolean = false): List<ChatMessage> {
        // The head map is a live view, so clearing it below removes exactly these keys from the
        // timeline.
        val headMap = timeline.headMap(timelineUnit, inclusive)
        val messagesBefore = mutableListOf<ChatMessage>()
        headMap.values.forEach {
            messagesBefore.addAll(it)
        }
        // Clear only the consumed entries
        headMap.clear()
        return messagesBefore
    }

    /**
     * Removes and returns all messages in the half-open range [fromTimelineUnit, toTimelineUnitExclusive).
     * Entries in the range are consumed (removed) and returned as a flat list ordered by timeline key.
     * If the range is invalid or contains no entries, an empty list is returned.
     */
    fun pollMessagesBetween(fromTimelineUnit: Long, toTimelineUnitExclusive: Long): List<ChatMessage> {
        // Equal or reversed bounds are an empty range and leave the timeline untouched.
        if (fromTimelineUnit >= toTimelineUnitExclusive) return emptyList()
        val subMap = timeline.subMap(fromTimelineUnit, true, toTimelineUnitExclusive, false)
        val messagesBetween = mutableListOf<ChatMessage>()
        subMap.values.forEach {
            messagesBetween.addAll(it)
        }
        // Clear only the consumed entries
        subMap.clear()
        return messagesBetween
    }

    /**
     * Returns the messages in the half-open range [fromTimelineUnit, toTimelineUnitExclusive).
     * Entries in the range are returned as a flat list ordered by timeline key.
     * If the range is invalid or contains no entries, an empty list is returned.
     *
     * Unlike [pollMessagesBetween], this function does not remove the entries from the timeline.
     *
     * @param fromTimelineUnit The lower bound timeline unit (inclusive).
     * @param toTimelineUnitExclusive The upper bound timeline unit (exclusive).
     *
     * @return A list of messages in the specified range, or an empty list if the range is invalid.
     */
    fun getMessagesBetween(fromTimelineUnit: Long, toTimelineUnitExclusive: Long): List<ChatMessage> {
        if (fromTimelineUnit >= toTimelineUnitExclusive) return emptyList()
        val subMap = timeline.subMap(fromTimelineUnit, true, toTimelineUnitExclusive, false)
        val messagesBetween = mutableListOf<ChatMessage>()
        subMap.values.forEach {
            messagesBetween.addAll(it)
        }
        return messagesBetween
    }

    /**
     * Returns the number of timeline entries (buckets) from the specified lower bound onwards.
     *
     * @param fromTimelineUnit The lower bound timeline unit.
     * @param inclusive If true, includes [fromTimelineUnit] in the count; if false, excludes it.
     *
     * @return The number of timeline keys at or after [fromTimelineUnit].
     */
    fun countTimelineUnitFrom(fromTimelineUnit: Long, inclusive: Boolean = true): Int {
        // Counts buckets, not messages.
        return timeline.tailMap(fromTimelineUnit, inclusive).size
    }

    /**
     * Removes all messages with timeline keys less than [timelineUnit]
     * (or equal to it when [inclusive] is true).
     * The underlying timeline entries are cleared without being returned.
     *
     * @param timelineUnit The upper bound timeline unit (exclusive or inclusive depending on [inclusive]).
     * @param inclusive If true, includes messages at [timelineUnit]; if false, excludes them.
     */
    fun clearBeforeTimelineUnit(timelineUnit: Long, inclusive: Boolean = false) {
        timeline.headMap(timelineUnit, inclusive).clear()
    }

    // Get message at head without poll
    fun peekFirstOrNull(): ChatMessage? {
        // Buckets are never stored empty, so this is null only when the timeline is empty.
        // Otherwise it is the first message of the lowest unit.
        return timeline.firstEntry()?.value?.firstOrNull()
    }

    /**
     * An empty map means no messages, because no bucket is ever stored empty.
     */
    fun isEmpty(): Boolean {
        return timeline.isEmpty()
    }

    /**
     * Summed as Long, so the total cannot overflow Int.
     */
    fun countMessages() = timeline.values.sumOf { it.size.toLong() }
}
