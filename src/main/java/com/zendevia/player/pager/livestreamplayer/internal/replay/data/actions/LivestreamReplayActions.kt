/*
 * Holds one parsed page of replay actions plus the since value from next_page, null when the
 * response has no next_page object.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

internal data class LivestreamReplayActions(
    val entries: List<LivestreamReplayAction>,
    val since: Double?
)
