package com.zendevia.player.pager.livestreamplayer.internal.restream

import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import kotlin.time.Duration

/**
 * Logical timeline bucket size (in milliseconds) used to group restream chat messages.
 *
 * Chat messages (see [ChatMessage]) are represented with a high-precision `elapsedTime` (seconds as Double),
 * but for restream scheduling we bucket them into discrete time units to provide a consistent
 * partitioning for aggregation/polling.
 *
 * Example mapping:
 *  - elapsedTime = 1.0s -> bucket = (1000 / 200) = 5
 *  - elapsedTime = 1.2s -> bucket = (1200 / 200) = 6
 */
const val TimelineUnit = 200L

/**
 * The receiver is whole seconds: 3 -> 3000 / 200 = 15.
 */
internal val Long.inWholeTimelineUnit: Long get() = (this * 1000) / TimelineUnit
/**
 * Truncates toward zero: 1.25 s -> 1250 -> 6, and -0.1 s -> -100 -> 0.
 */
internal val Double.inWholeTimelineUnit: Long get() = (this * 1000).toLong() / TimelineUnit
/**
 * Duration already supplies milliseconds, so only the division remains.
 */
internal val Duration.inWholeTimelineUnit: Long get() = inWholeMilliseconds / TimelineUnit
internal val ChatMessage.elapsedTimeTimelineUnit: Long get() = elapsedTime.inWholeTimelineUnit
