package com.zendevia.player.pager.livestreamplayer.internal.sync

/**
 * Sync event representing live transcription (closed captions).
 *
 * Contains the caption text and its PTS timing.
 *
 * @param timestamp The sync timestamp from the event
 * @param text The caption text
 * @param startPtsMs Start time as PTS in milliseconds
 * @param durationMs Duration in milliseconds
 */
internal data class SyncTranscriptionEvent(
    override val timestamp: SyncTimestamp,
    val text: String,
    val startPtsMs: Long,
    val durationMs: Long
) : SyncableEvent {
    /**
     * Declared in the body, so it is excluded from equals, hashCode, copy and toString; always
     * TRANSCRIPTION.
     */
    override val eventType: SyncEventType = SyncEventType.TRANSCRIPTION
}
