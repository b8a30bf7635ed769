/*
 * Log writer tagged "Player", with any feature tags appended and joined by colons, e.g.
 * Player:Feed:Ads.
 */
package com.zendevia.player.common

import com.zendevia.logger.DefaultLogWriter

class PlayerLogger(vararg featureTag: String) : DefaultLogWriter {

    override val tag: String =
        if (featureTag.isEmpty()) TAG else "$TAG:${featureTag.joinToString(separator = ":")}"

    companion object {
        private const val TAG = "Player"
    }
}
