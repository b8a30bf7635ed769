package com.zendevia.ads.internal

import com.zendevia.ads.AdSettingsRepository
import com.zendevia.ads.AdsRepository
import com.zendevia.common.ad.AdSettings
import com.zendevia.common.feed.Video
import com.zendevia.common.remote.VideoAdBean

/**
 * The player's ads (an ad service): nothing in the SDK loads ad settings or ad videos, so there
 * are no settings and no ads; the player's feed runs without ads between its videos.
 */
internal object NoAdsRepository : AdsRepository, AdSettingsRepository {
    override suspend fun downloadVideoAds(channelId: String, vastXml: String): List<VideoAdBean> = emptyList()

    override suspend fun createBetweenVideoAdFrom(adTagUrl: String): Video? = null

    override suspend fun createRmnBetweenAdVideosFrom(): Map<Int, Video>? = null

    override suspend fun getEffectiveAdSettings(): AdSettings? = null
}
