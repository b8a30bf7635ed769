/*
 * Builds a DI scope from a VideoHydration module and videoModule, and resolves the Video and the
 * VideoCtaClickNotifier it binds. The notifier's answer tells whether the click was handled. It is
 * false while no host listener is set, and true once the listener set on Video returns true, with
 * an equal VideoCtaInfo handed over.
 */
package com.zendevia.player.common.video

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.common.hydration.VideoHydration
import com.zendevia.cta.video.VideoCtaClickNotifier
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.singleProvide
import com.zendevia.player.common.video.di.videoModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A video CTA click, as the CTA widgets report it to the notifier the video module binds, reaches
 * the listener the host app set through [Video].
 */
class VideoCtaClickTest {

    private val diScope = run {
        val modules = listOf(module { singleProvide { VideoHydration() } }, module(videoModule))
        scope { modules(modules) }
    }

    /**
     * CTA info for video v-1; the listener must receive an equal object.
     */
    private val info = VideoCtaInfo(
        videoId = "v-1", label = "Shop now", actionUrl = "https://shop.example/p/1", actionType = "shop_now",
        videoInfo = VideoInfo(
            id = "v-1", caption = "", duration = 10.0, badge = null, playerHeight = null, playerWidth = null,
            hasCta = true, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = null,
            playlistId = null, feedId = "feed-1", videoType = VideoType.ShortVideo,
        ),
    )

    @Test
    fun theClickReachesTheHostListener() {
        // Both objects come from the same scope, so the listener set on this Video is the one the
        // notifier calls.
        val video: Video = diScope.provide(createKey("", Video::class.java), ParametersHolder())
        val notifier: VideoCtaClickNotifier =
            diScope.provide(createKey("", VideoCtaClickNotifier::class.java), ParametersHolder())

        assertFalse(notifier.onVideoCtaClick(info))

        val clicks = mutableListOf<VideoCtaInfo>()
        video.setOnVideoCtaClickListener(object : Video.OnVideoCtaClickListener {
            override fun onVideoCtaClick(info: VideoCtaInfo): Boolean {
                clicks += info
                return true
            }
        })
        assertTrue(notifier.onVideoCtaClick(info))
        assertEquals(listOf(info), clicks)
    }
}
