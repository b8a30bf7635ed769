/*
 * Maps a FeedResource to flat string fields: a feed-type label, plus the channel, playlist and
 * hashtag values where that variant carries them. All four are computed once at construction from
 * the given resource, so they never change afterwards.
 */
package com.zendevia.datatracking

import com.zendevia.common.feed.FeedResource

internal class FeedResourceInfoProvider(
    feedResource: FeedResource
) {
    /**
     * The when has no else, so a new FeedResource subtype will not compile until it gets a label
     * here; for example, SingleContent yields "video_detail".
     */
    val feedType: String = when (feedResource) {
        is FeedResource.Discovery -> "discover"
        is FeedResource.Channel -> "channel"
        is FeedResource.ChannelHashtag -> "hashtag"
        is FeedResource.DynamicContent -> "dynamic_content"
        is FeedResource.Playlist -> "playlist"
        is FeedResource.Sku -> "sku"
        is FeedResource.ChannelVideo -> "channel_video"
        is FeedResource.ShareUrl -> "share"
        is FeedResource.SingleContent -> "video_detail"
        is FeedResource.VideoADs -> "video_ads"
        is FeedResource.PlaylistGroup -> "playlist_group"
    }

    /**
     * Null for the four variants that carry no channel id.
     */
    val channelId: String? = when (feedResource) {
        is FeedResource.Channel -> feedResource.channelId
        is FeedResource.ChannelHashtag -> feedResource.channelId
        is FeedResource.DynamicContent -> feedResource.channelId
        is FeedResource.Playlist -> feedResource.channelId
        is FeedResource.Sku -> feedResource.channelId
        is FeedResource.ChannelVideo -> feedResource.channelId
        is FeedResource.VideoADs -> feedResource.channelId
        is FeedResource.Discovery, is FeedResource.ShareUrl, is FeedResource.SingleContent, is FeedResource.PlaylistGroup -> null
    }

    /**
     * Only Playlist supplies an id; Discovery is matched by value rather than by type.
     */
    val playlistId: String? = when (feedResource) {
        is FeedResource.Playlist -> feedResource.playlistId
        is FeedResource.Channel, is FeedResource.ChannelHashtag, FeedResource.Discovery,
        is FeedResource.DynamicContent, is FeedResource.Sku,
        is FeedResource.ChannelVideo, is FeedResource.ShareUrl, is FeedResource.SingleContent,
        is FeedResource.VideoADs, is FeedResource.PlaylistGroup -> null
    }

    /**
     * Uses else, so unlike the fields above, any new subtype silently gets null.
     */
    val hashtag: String? = when (feedResource) {
        is FeedResource.ChannelHashtag -> feedResource.hashtagFilterExpression
        else -> null
    }
}
