/*
 * Holds syncable events keyed by their elapsed time in milliseconds, so events that share a
 * timestamp share one bucket list. Callers add events, then either drain every bucket at or below
 * the current progress or remove matching events from one event's bucket. A separate counter
 * tracks the total for size and eviction checks. Mutating methods are synchronized, while size
 * reads the counter without locking.
 */
package com.zendevia.player.pager.livestreamplayer.internal.sync

import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicInteger

internal class SyncEventBuffer<T : SyncableEvent>(
    private val config: BufferConfig = BufferConfig(),
) {
    private val pendingEvents = ConcurrentSkipListMap<Long, MutableList<T>>()
    private val eventCount = AtomicInteger(0)

    @Synchronized
    fun add(entity: T): Boolean {
        // A maxSize of 0 means no cap. Otherwise, with maxSize 2 and 2 events held, the oldest is
        // evicted before the third is added.
        if (config.maxSize > 0 && eventCount.get() >= config.maxSize) {
            evictOldest()
        }

        val timestampMs = entity.timestamp.elapsedTimeMs
        // Equal events are kept as separate entries, so add always returns true.
        val bucket = pendingEvents.getOrPut(timestampMs) { mutableListOf() }

        bucket.add(entity)
        eventCount.incrementAndGet()
        return true
    }

    @Synchronized
    fun clear() {
        pendingEvents.clear()
        eventCount.set(0)
    }

    fun size(): Int {
        return eventCount.get()
    }

    @Synchronized
    fun isPendingQueue(event: T, predicate: (T) -> Boolean): Boolean {
        val timestampMs = event.timestamp.elapsedTimeMs
        val events = pendingEvents[timestampMs] ?: return false

        if (events.isEmpty()) return false

        return events.any { predicate(it) }
    }

    @Synchronized
    fun pollDueEvent(event: T, predicate: (T) -> Boolean) {
        val timestampMs = event.timestamp.elapsedTimeMs
        val events = pendingEvents[timestampMs] ?: return
        val sizeBefore = events.size
        events.removeAll { predicate(it) }
        // The difference is zero or negative, so the counter drops by the number of events
        // removed.
        eventCount.addAndGet(events.size - sizeBefore)

        if (events.isEmpty()) {
            pendingEvents.remove(timestampMs)
        }
    }

    /**
     * Returns events due at [currentProgressMs] in ascending timestamp order.
     */
    @Synchronized
    fun pollDueEvents(currentProgressMs: Long): List<T> {
        val dueEvents = mutableListOf<T>()
        // The bound is inclusive: at progress 1000, buckets keyed 1000 and below are due, while
        // 1001 waits.
        val dueBuckets = pendingEvents.headMap(currentProgressMs, true)
        dueBuckets.forEach { (_, bucket) ->
            bucket.forEach { event ->
                dueEvents.add(event)
                eventCount.decrementAndGet()
            }
        }
        // The keys are copied because headMap is a live view of pendingEvents.
        dueBuckets.keys.toList().forEach(pendingEvents::remove)
        return dueEvents.sortedBy { it.timestamp.elapsedTimeMs }
    }

    private fun evictOldest(count: Int = config.evictionBatchSize) {
        var evicted = 0
        while (evicted < count) {
            // Eviction takes the earliest-added event from the lowest timestamp first, and empty
            // buckets are dropped without counting toward the batch.
            val oldestEntry = pendingEvents.firstEntry() ?: break
            val bucket = oldestEntry.value
            if (bucket.isNotEmpty()) {
                bucket.removeAt(0)
                eventCount.decrementAndGet()
                evicted++
                if (bucket.isNotEmpty()) continue
            }
            pendingEvents.remove(oldestEntry.key)
        }
    }

    internal data class BufferConfig(
        val maxSize: Int = 0,
        val evictionBatchSize: Int = 1,
    )
}
