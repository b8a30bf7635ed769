/*
 * Models the kinds of source a feed can load, each as one immutable variant of a sealed
 * Serializable interface. Every variant with data checks its identifiers in `init`, so building
 * one with an empty required string or list throws IllegalArgumentException and no invalid
 * instance exists.
 */
package com.zendevia.common.feed

import java.io.Serializable

/**
 * Being sealed lets a `when` over a FeedResource cover every variant without an `else` branch.
 */
sealed interface FeedResource : Serializable {

    data class Channel(val channelId: String) : FeedResource {
        init {
            require(channelId.isNotEmpty()) { "Provided channel ID is empty" }
        }
    }

    /**
     * Only emptiness is checked: `videoIds` may still hold blank or duplicate entries.
     */
    data class ChannelVideo(val channelId: String, val videoIds: List<String>) : FeedResource {
        init {
            require(channelId.isNotEmpty()) { "Provided channel ID is empty" }
            require(videoIds.isNotEmpty()) { "Provided list of video ids is empty" }
        }
    }

    data class ShareUrl(val url: String) : FeedResource {
        init {
            require(url.isNotEmpty()) { "Provided url is empty" }
        }
    }

    data class PlaylistGroup(val playlistGroupId: String) : FeedResource {
        init {
            require(playlistGroupId.isNotEmpty()) { "Provided playlist group ID is empty" }
        }
    }

    data class Playlist(val channelId: String, val playlistId: String) : FeedResource {
        init {
            require(channelId.isNotEmpty()) { "Provided channel ID is empty" }
            require(playlistId.isNotEmpty()) { "Provided playlist ID is empty" }
        }
    }

    /**
     * `hashtagFilterExpression` is not validated, so an empty expression is accepted.
     */
    data class ChannelHashtag(
        val channelId: String, val hashtagFilterExpression: String,
    ) : FeedResource {
        init {
            require(channelId.isNotEmpty()) { "Provided channel ID is empty" }
        }

    }

    /**
     * `parameters` may be an empty map; only `channelId` is required.
     */
    data class DynamicContent(
        val channelId: String,
        val parameters: Map<String, List<String>>
    ) : FeedResource {
        init {
            require(channelId.isNotEmpty()) { "Provided channel ID is empty" }
        }
    }

    data class SingleContent(val contentId: String) : FeedResource {
        init {
            require(contentId.isNotEmpty()) { "Provided element ID is empty" }
        }
    }

    data class Sku(val channelId: String, val productIds: List<String>) : FeedResource {
        init {
            require(channelId.isNotEmpty()) { "Provided channel ID is empty" }
            require(productIds.isNotEmpty()) { "Provided list of product ids is empty" }
        }
    }

    /**
     * Carries no data, so a single shared instance stands for every discovery feed.
     */
    object Discovery : FeedResource

    /**
     * Both the channel ID and the VAST XML must be non-empty.
     */
    data class VideoADs(val channelId: String, val vastXml: String) : FeedResource {
        init {
            require(channelId.isNotEmpty()) { "Provided adChannelId ID is empty" }
            require(vastXml.isNotEmpty()) { "Provided vastXml ID is empty" }
        }
    }

    companion object {
        const val serialVersionUID: Long = 1L
    }
}
