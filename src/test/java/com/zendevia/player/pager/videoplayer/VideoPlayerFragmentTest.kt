package com.zendevia.player.pager.videoplayer

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.singleProvide
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.FeedRepositoryImpl
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.social.SocialLinkClickHandler
import com.zendevia.player.common.social.SocialLinkInfo
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.FixedFeed
import com.zendevia.player.wav
import com.zendevia.viewoptions.LogoConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.zendevia.player.pager.bindTestPlayerScope
import com.zendevia.player.pager.testHttpClient

/**
 * A video page of the player plays its clip, served by a server on this machine, once
 * it is the page in view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlayerFragmentTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(wav()).setHeader("Content-Type", "audio/wav")
        }
        start()
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    @After
    fun tearDown() {
        GlobalDiScope.modules.clear()
        server.shutdown()
    }

    private fun video(id: String) = Video(
        id = id, variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "Clip $id",
        isFrameless = false, posterId = null, posterUrl = "", playbackUrl = server.url("/$id.wav").toString(),
        width = 720, height = 1280, logo = null, products = emptyList(), channelId = null, requiresAccessCode = false,
        posterList = emptyList(), callToAction = null, duration = 3.0, badge = null, engagementUrl = "",
        hashtags = emptyList(), interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null,
        ctaButtonType = null, refVideoId = null,
    )

    /** The player's scope the pages are bound under (the pager's, of slice 6, in the app). */
    private fun bindPlayerScope(feed: PlayerFeedElementRepository) = bindTestPlayerScope(
        activity, server, feed, listOf(pollFeatureModule, questionFeatureModule),
        player = {
            singleProvide<FeedRepository> {
                FeedRepositoryImpl(
                    testHttpClient(server), Gson(), FeedResource.Discovery,
                    LogoConfig.NoLogo, server.url("/share").toString(),
                )
            }
            singleProvide<SocialLinkClickHandler> {
                object : SocialLinkClickHandler {
                    override fun onSocialLinkClick(socialLinkInfo: SocialLinkInfo) = false
                }
            }
        },
    )

    @Test
    fun aVideoPagePlaysItsClipOnceInView() {
        val shared = bindPlayerScope(FixedFeed(listOf(video("clip-1"))))

        val page = VideoPlayerFragment.newInstance("clip-1", "player-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { server.requestCount > 0 }
        assertEquals(0L, page.player.getCurrentPosition())

        // the page starts its clip once it is the page in view
        shared.setVisibleElement("clip-1")
        idleUntil { page.player.getCurrentPosition() > 0 }
        assertTrue(page.player.getCurrentPosition() > 0)
        assertEquals("/clip-1.wav", server.takeRequest().path)
    }

    @Test
    fun theV2VideoPagePlaysItsClipOnceInViewUnderItsCaption() {
        val shared = bindPlayerScope(FixedFeed(listOf(video("clip-2"))))

        val page = VideoPlayerFragmentV2.newInstance("clip-2", "player-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { server.requestCount > 0 }
        assertEquals(0L, page.player.getCurrentPosition())

        shared.setVisibleElement("clip-2")
        idleUntil { page.player.getCurrentPosition() > 0 }
        assertTrue(page.player.getCurrentPosition() > 0)
        assertEquals("/clip-2.wav", server.takeRequest().path)
        // the title bar shows the clip's caption; no "made with AI" label for a clip that is not
        assertTrue(page.titleView.isVisible)
        assertEquals("Clip clip-2", (page.titleView.getChildAt(0) as android.widget.TextView).text.toString())
        assertFalse(page.madeWithAi.isVisible)
    }
}
