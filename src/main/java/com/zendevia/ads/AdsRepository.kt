/*
 * Declares suspending ad operations: turning VAST XML into a channel's video ad list and building
 * between-video ad items.
 */
package com.zendevia.ads

import com.zendevia.common.feed.Video
import com.zendevia.common.remote.VideoAdBean

internal interface AdsRepository {
    suspend fun downloadVideoAds(
        channelId: String,
        vastXml: String
    ): List<VideoAdBean>

    suspend fun createBetweenVideoAdFrom(adTagUrl: String): Video?

    suspend fun createRmnBetweenAdVideosFrom(): Map<Int, Video>?
}
