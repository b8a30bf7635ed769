/*
 * Callback given the video's aspect ratio when the video size changes.
 */
package com.zendevia.player.listeners

import com.zendevia.player.common.AspectRatio

interface VideoSizeChangedListener {
    fun onVideoSizeChanged(aspectRatio: AspectRatio)
}
