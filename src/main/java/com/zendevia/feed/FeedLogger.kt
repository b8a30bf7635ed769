/*
 * Log writer tagged "Feed", or for example "Feed:player:ads" when built with "player" and "ads".
 */
package com.zendevia.feed

import com.zendevia.logger.DefaultLogWriter

internal class FeedLogger(vararg featureTag: String) : DefaultLogWriter {

    override val tag: String = if (featureTag.isEmpty()) TAG else "$TAG:${featureTag.joinToString(":")}"

    companion object {
        private const val TAG = "Feed"
    }
}
