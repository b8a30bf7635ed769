package com.zendevia.channelconn.viewercount

/**
 * Represents various events related to the livestream viewer count.
 */
interface LivestreamViewerCountEvent {
    /**
     * @property viewerCount The number of current viewers.
     */
    val viewerCount: Int

    /**
     * Represents an update to the livestream viewer count.
     *
     * @property viewerCount The updated number of viewers.
     */
    data class Update(override val viewerCount: Int) : LivestreamViewerCountEvent

    /**
     * Represents a reset of the livestream viewer count to a new initial value.
     *
     * @property viewerCount The new initial viewer count after the reset.
     */
    data class Reset(override val viewerCount: Int) : LivestreamViewerCountEvent
}
