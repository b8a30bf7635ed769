/*
 * Implements DefaultLogWriter with one fixed tag for feed WebSocket log output.
 */
package com.zendevia.feed.websocket

import com.zendevia.logger.DefaultLogWriter

internal class FeedWebSocketLogger : DefaultLogWriter {
    override val tag = TAG
    companion object {
        private const val TAG = "Feed:WebSocket"
    }
}
