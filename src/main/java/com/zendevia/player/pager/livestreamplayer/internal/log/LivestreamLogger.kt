/*
 * Supplies the log tag: "Livestream" alone when no feature tags are given, otherwise joined with
 * colons, so ("replay", "api") gives "Livestream:replay:api".
 */
package com.zendevia.player.pager.livestreamplayer.internal.log

import com.zendevia.logger.DefaultLogWriter
import com.zendevia.logger.LogTarget

internal class LivestreamLogger(vararg featureTag: String) : DefaultLogWriter {

    override val tag: String = if (featureTag.isEmpty()) {
        TAG
    } else {
        "$TAG:${featureTag.joinToString(":")}"
    }

    private companion object {
        const val TAG = "Livestream"
    }
}
