/*
 * Exposes playback progress, which may be unknown, and live latency in milliseconds.
 */
package com.zendevia.player.pager.livestreamplayer.internal.sync

internal interface LivestreamProgressProvider {
    val currentProgressMs: Long?
    val liveLatencyMs: Long
}
