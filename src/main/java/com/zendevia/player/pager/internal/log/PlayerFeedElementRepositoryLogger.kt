/*
 * Supplies a fixed tag so this writer's log entries share one label.
 */
package com.zendevia.player.pager.internal.log

import com.zendevia.logger.DefaultLogWriter

internal class PlayerFeedElementRepositoryLogger : DefaultLogWriter {
    override val tag = TAG

    companion object {
        const val TAG = "PlayerFeedElementRepository"
    }
}
