/*
 * Turns FwVideoFeedView's styled attributes into a BaseOption holding the feed source and an
 * optional progress bar color. The feed resource index selects one of four FeedResource kinds, and
 * each kind reads only the ID attributes it needs, so an ID that kind does not need is never
 * checked. An unknown index or a missing or blank required ID throws IllegalArgumentException
 * instead of falling back. Nothing here recycles the TypedArray, so that is left to the caller.
 */
package com.zendevia.videofeed.options

import android.annotation.SuppressLint
import android.content.res.TypedArray
import com.zendevia.common.feed.FeedResource
import com.zendevia.videofeed.R
import com.zendevia.viewoptions.BaseOption

@SuppressLint("Recycle")
internal object BaseOptionAttributesMapper {

    /**
     * Index 0 is Discovery, so a view with no fw_feedResource needs no ID attributes at all.
     */
    private const val DEFAULT_FEED_RESOURCE_INDEX = 0

    internal fun from(attributes: TypedArray): BaseOption {
        return BaseOption.Builder()
            .feedResource(attributes.getFeedResource())
            .progressBarColor(attributes.getProgressBarColor())
            .build()
    }

    private fun TypedArray.getFeedResource(): FeedResource {
        val feedResourceType = getInt(
            R.styleable.FwVideoFeedView_fw_feedResource,
            DEFAULT_FEED_RESOURCE_INDEX
        )
        return when (feedResourceType) {
            0 -> FeedResource.Discovery
            1 -> FeedResource.Channel(getChannelId())
            // The channel ID is read before the playlist ID, so a blank channel ID throws before
            // the playlist ID is checked.
            2 -> FeedResource.Playlist(getChannelId(), getPlaylistId())
            3 -> FeedResource.SingleContent(getElementId())
            else -> throw IllegalArgumentException("Illegal feed resource")
        }
    }

    private fun TypedArray.getPlaylistId(): String {
        // orEmpty makes an unset attribute fail isNotBlank the same way as an empty or
        // whitespace-only ID.
        val playlistId = getString(R.styleable.FwVideoFeedView_fw_playlistId).orEmpty()
        return if (playlistId.isNotBlank()) {
            playlistId
        } else {
            throw IllegalArgumentException("Illegal Playlist ID")
        }
    }

    private fun TypedArray.getChannelId(): String {
        val channelId = getString(R.styleable.FwVideoFeedView_fw_channelId).orEmpty()
        return if (channelId.isNotBlank()) {
            channelId
        } else {
            throw IllegalArgumentException("Illegal Channel ID")
        }
    }

    private fun TypedArray.getElementId(): String {
        val elementId = getString(R.styleable.FwVideoFeedView_fw_contentId).orEmpty()
        return if (elementId.isNotBlank()) {
            elementId
        } else {
            throw IllegalArgumentException("Illegal Element ID")
        }
    }

    private fun TypedArray.getProgressBarColor(): Int? {
        // hasValue tells an unset color apart from a set one. Because the attribute is known to
        // exist, the 0 fallback passed to getColor is not what comes back. Null marks the color as
        // not given.
        return if (hasValue(R.styleable.FwVideoFeedView_fw_progressBarColor)) {
            getColor(R.styleable.FwVideoFeedView_fw_progressBarColor,0)
        } else {
            null
        }
    }
}
