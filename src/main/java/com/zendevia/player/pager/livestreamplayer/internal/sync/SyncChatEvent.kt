/*
 * Pairs a chat entity of any type with an id, sync timestamp and event type.
 */
package com.zendevia.player.pager.livestreamplayer.internal.sync

internal data class SyncChatEvent<E>(
    val id: String,
    override val timestamp: SyncTimestamp,
    override val eventType: SyncEventType,
    val entity: E,
) : SyncableEvent
