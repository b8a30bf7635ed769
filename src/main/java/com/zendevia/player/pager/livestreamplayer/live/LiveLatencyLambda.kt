package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.livestream.LivestreamPlayer

/**
 * Supplies the current live latency of [livestreamPlayer]
 */
internal class LiveLatencyLambda(private val livestreamPlayer: LivestreamPlayer) : () -> Long {

    override fun invoke(): Long {
        // Queried on every call; no latency value is cached here.
        return livestreamPlayer.liveLatency()
    }
}
