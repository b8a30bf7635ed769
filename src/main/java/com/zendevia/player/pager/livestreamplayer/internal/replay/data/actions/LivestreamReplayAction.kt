/*
 * Models each recorded event of a livestream replay as one immutable value, tagged with an action
 * id and the elapsed time it belongs to. Because the interface is sealed, a `when` over it is
 * exhaustive, so adding a variant makes each such `when` handle it.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

import com.zendevia.channelconn.LivestreamEntity

internal sealed interface LivestreamReplayAction {

    val actionId: String

    val elapsedTime: Double

    /**
     * Groups several entities under one action id and time, where the single-entity variants below
     * carry exactly one; an empty list is not rejected here.
     */
    data class MultiHighlightEntity(
        override val actionId: String,
        override val elapsedTime: Double,
        val entities: List<LivestreamEntity>,
    ) : LivestreamReplayAction

    data class MultiUnhighlightEntity(
        override val actionId: String,
        override val elapsedTime: Double,
        val entities: List<LivestreamEntity>,
    ) : LivestreamReplayAction

    data class HighlightEntity(
        override val actionId: String,
        override val elapsedTime: Double,
        val entity: LivestreamEntity,
    ) : LivestreamReplayAction

    data class UnhighlightEntity(
        override val actionId: String,
        override val elapsedTime: Double,
        val entity: LivestreamEntity,
    ) : LivestreamReplayAction

    data class EnableEntity(
        override val actionId: String,
        override val elapsedTime: Double,
        val entity: LivestreamEntity,
    ) : LivestreamReplayAction

    data class DisableEntity(
        override val actionId: String,
        override val elapsedTime: Double,
        val entity: LivestreamEntity,
    ) : LivestreamReplayAction

    /**
     * These events carry nothing beyond the shared id and time, so their data-class equality rests
     * on those two fields alone.
     */
    data class StreamerLeave(
        override val actionId: String,
        override val elapsedTime: Double,
    ) : LivestreamReplayAction

    data class StreamerJoin(
        override val actionId: String,
        override val elapsedTime: Double,
    ) : LivestreamReplayAction

    data class CompleteLivestream(
        override val actionId: String,
        override val elapsedTime: Double,
    ) : LivestreamReplayAction

    /**
     * messageId is the only field shared with UnpinMessage.
     */
    data class PinMessage(
        val messageId: String,
        override val actionId: String,
        override val elapsedTime: Double,
        val messageText: String,
        val username: String
    ) : LivestreamReplayAction

    /**
     * Carries no text or username; only messageId links it to a PinMessage.
     */
    data class UnpinMessage(
        val messageId: String,
        override val actionId: String,
        override val elapsedTime: Double,
    ) : LivestreamReplayAction
}
