/*
 * Wraps an interaction entity with its sync timestamp and event type, with no id.
 */
package com.zendevia.player.pager.livestreamplayer.internal.sync

internal data class SyncInteractionEvent<E>(
    override val timestamp: SyncTimestamp,
    override val eventType: SyncEventType,
    val entity: E,
) : SyncableEvent
