package com.zendevia.player.pager.livestreamplayer.internal.sync

/**
 * Represents the timestamp information associated with a synchronized event.
 *
 * This sealed class captures where an event came from and provides a uniform
 * way to calculate the event time for synchronization purposes.
 */
internal sealed class SyncTimestamp {

    /**
     * The timestamp in milliseconds used for ordering and triggering the event.
     *
     * Calculated differently based on the timestamp source:
     * - PtsTime: startPtsMs - basePtsMs
     * - ElapsedTime: the elapsedTimeMs value itself
     * - Immediate: the progress time when the event was received
     */
    abstract val elapsedTimeMs: Long

    /**
     * Whether the event should be rendered immediately.
     */
    abstract val isImmediate: Boolean

    /**
     * Timestamp derived from stream PTS information.
     *
     * @property startPtsMs The event's PTS start time in milliseconds
     * @property basePtsMs The PTS base time in milliseconds
     */
    data class PtsTime(
        val startPtsMs: Long,
        val basePtsMs: Long
    ) : SyncTimestamp() {
        override val isImmediate: Boolean = false
        /**
         * Clamped at zero, so an event whose PTS precedes the base (start 900, base 1000) gets 0
         * and is due at once.
         */
        override val elapsedTimeMs: Long = (startPtsMs - basePtsMs).coerceAtLeast(0)
    }

    /**
     * Timestamp already expressed as elapsed time.
     *
     * @property elapsedTimeMs The elapsed time in milliseconds
     */
    data class ElapsedTime(
        override val elapsedTimeMs: Long
    ) : SyncTimestamp() {
        /**
         * Not clamped like PtsTime; a negative value is kept as given.
         */
        override val isImmediate: Boolean = false
    }

    /**
     * Timestamp for events that should render as soon as they are received.
     *
     * @property receivedAtProgressMs The progress time when the event was received
     */
    data class Immediate(
        val receivedAtProgressMs: Long
    ) : SyncTimestamp() {
        override val isImmediate: Boolean = true
        /**
         * Uses progress at receipt, so any later poll at or past that progress returns it.
         */
        override val elapsedTimeMs: Long = receivedAtProgressMs
    }
}
