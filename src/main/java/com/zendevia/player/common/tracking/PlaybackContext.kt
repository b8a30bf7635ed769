/*
 * Groups one playback's feed element, playable, video id and optional livestream id and status.
 */
package com.zendevia.player.common.tracking

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.player.common.Playable

internal data class PlaybackContext(
    val feedElement: FeedElement,
    val playable: Playable,
    val videoId: String,
    val livestreamId: String?,
    val livestreamStatus: LivestreamStatus?,
) {
    /**
     * Depends only on livestreamId, so livestreamStatus may still be null here.
     */
    val isLivestream: Boolean
        get() = livestreamId != null
}
