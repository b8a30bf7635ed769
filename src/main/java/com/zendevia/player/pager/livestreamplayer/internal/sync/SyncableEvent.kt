package com.zendevia.player.pager.livestreamplayer.internal.sync

/**
 * Base interface for events that can be synchronized with video playback.
 */
internal interface SyncableEvent {
    /** The sync timestamp of the event */
    val timestamp: SyncTimestamp

    /** The type of sync event */
    val eventType: SyncEventType
}
