package com.zendevia.player.pager.livestreamplayer.replay

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.common.feed.Livestream
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.FixedFeed
import com.zendevia.player.pager.livestreamplayer.livestreamPlayerFeatureModule
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.singleProvide
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.FeedRepositoryImpl
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.glide.internal.GlideImageLoader
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.social.SocialLinkClickHandler
import com.zendevia.player.common.social.SocialLinkInfo
import com.zendevia.player.wav
import com.zendevia.viewoptions.LogoConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.zendevia.player.pager.bindTestPlayerScope
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.internal.pip.PipController
import kotlinx.coroutines.launch
import com.zendevia.channelconn.username.LivestreamUsernameStorage
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.storage.internal.ContextKeyValueStorage
import com.zendevia.player.pager.testHttpClient

/**
 * A replay page of a livestream loads its replay's detail, actions and chat from a server on this
 * machine, prepares the replay from it, and shows itself as a replay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplayFragmentTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.endsWith(".wav") -> MockResponse().setBody(wav()).setHeader("Content-Type", "audio/wav")
                    path.startsWith("/api/live_streams/live-1/detail") -> json(
                        """{"disabled_entities":[],"interactions":[],"chat_in_replay_enabled":true,
                        "scheduled_at":"2026-01-01T10:00:00Z","video_id":"trailer-1","content_generation_type":"aigc"}"""
                    )
                    path.startsWith("/api/live_streams/live-1/actions") -> json(
                        """{"entries":[{"action_id":"a-1","elapsed_time":2.0,"action_type":"pin_message",
                        "payload":{"message_id":"m-0","text":"Doors open at ten","username":"Host"}}]}"""
                    )
                    path.startsWith("/api/live_streams/live-1/messages") -> json(
                        """{"entries":[{"status":"approved","id":"m-1","elapsed_time":2.0,
                        "inserted_at":"2026-01-01T10:00:01Z","username":"Ann","user_type":"viewer",
                        "text":"Hello from the replay"}]}"""
                    )
                    path.startsWith("/api/live_streams/live-1/private_messages") -> json("""{"entries":[]}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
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

    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun livestream(): Livestream {
        val trailer = Video(
            id = "trailer-1", variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = null, height = null,
            logo = null, products = emptyList(), channelId = null, requiresAccessCode = false, posterList = emptyList(),
            callToAction = null, duration = null, badge = null, engagementUrl = "", hashtags = emptyList(),
            interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
        )
        return Livestream(
            id = "live-1", variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "Spring sale",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null,
            width = 720, height = 1280, logo = null, products = emptyList(), channelId = "channel-1",
            requiresAccessCode = false, posterList = emptyList(), isVerticalAspectRatio = true,
            replay = LivestreamReplay(server.url("/live-1-replay.wav").toString(), null),
            keyMoments = emptyList(), status = LivestreamStatus.REPLAY,
            providerInfo = LivestreamProviderInfo(LivestreamProvider.IVS, null), scheduledAtStr = "", startedAtStr = null,
            trailer = trailer, duration = 3.0,
        )
    }

    /** The player's scope the pages are bound under (the pager's, of slice 6, in the app). */
    private fun bindPlayerScope(feed: PlayerFeedElementRepository) = bindTestPlayerScope(
        activity, server, feed, listOf(pollFeatureModule, questionFeatureModule, livestreamPlayerFeatureModule),
        // the SDK's start binds the image loader for every view, read as views are built
        global = {
            singleProvide<ImageLoader> { GlideImageLoader(activity) }
            // and the livestream's host listeners (the V2 interaction views report to them)
            singleProvide { LivestreamImpl(LivestreamUsernameStorage(ContextKeyValueStorage(activity))) }
        },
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

    /** Opens [page] over the player's scope of a feed of [elements] and lets it load the replay. */
    private fun open(page: androidx.fragment.app.Fragment, elements: List<FeedElement> = listOf(livestream())): PlayerSharedViewModel {
        val shared = bindPlayerScope(FixedFeed(elements))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // the page loads the replay's detail, actions and chat (public and private), and prepares the replay
        idleUntil { server.requestCount >= 5 }
        shared.setVisibleElement("live-1")
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }
        return shared
    }

    private fun requestedPaths() = (0 until server.requestCount).map { server.takeRequest().path.orEmpty().substringBefore('?') }.toSet()

    private val replayPaths = setOf(
        "/api/live_streams/live-1/detail", "/api/live_streams/live-1/actions",
        "/api/live_streams/live-1/messages", "/api/live_streams/live-1/private_messages", "/live-1-replay.wav",
    )

    @Test
    fun aReplayPageLoadsItsReplayFromTheServerAndShowsItAsAReplay() {
        val page = ReplayFragment.newInstance("player-1", "live-1", "trailer-1")
        open(page)
        val paths = requestedPaths()

        assertEquals(replayPaths, paths)
        // its title bar shows the caption, as a replay: no live badge, no viewer count
        val view = page.requireView()
        assertTrue(texts(view).toString(), "Spring sale" in texts(view))
        assertEquals(View.GONE, view.findViewById<View>(com.zendevia.player.common.R.id.fw_player_common__live).visibility)
        assertEquals(View.GONE, view.findViewById<View>(com.zendevia.player.pager.livestreamplayer.R.id.viewer_count).visibility)
    }

    @Test
    fun aV2ReplayPageLoadsItsReplayAndShowsItsReplayStates() {
        val page = ReplayFragmentV2.newInstance("player-1", "live-1", "trailer-1")
        open(page)
        assertEquals(replayPaths, requestedPaths())
        val view = page.requireView()
        fun visibility(id: Int) = view.findViewById<View>(id).visibility
        // a replay: the caption, no live badge, no viewer count; the detail says AIGC: the label shows
        assertTrue(texts(view).toString(), "Spring sale" in texts(view))
        assertEquals(View.GONE, visibility(com.zendevia.player.common.R.id.fw_player_common__live))
        assertEquals(View.GONE, visibility(com.zendevia.player.pager.livestreamplayer.R.id.viewer_count))
        assertEquals(View.VISIBLE, visibility(com.zendevia.player.pager.livestreamplayer.R.id.tv_made_with_ai))
        // the only element of the feed is both first and last: neither arrow shows
        assertEquals(View.GONE, visibility(com.zendevia.player.common.R.id.img_arrow_prev_video_vertical))
        assertEquals(View.GONE, visibility(com.zendevia.player.common.R.id.img_arrow_next_video_vertical))
    }

    @Test
    fun inPictureInPictureTheV2PageHidesItsArrowsAndTakesTheUpAndDownKeysForThem() {
        val live = livestream()
        val page = ReplayFragmentV2.newInstance("player-1", "live-1", "trailer-1")
        // the first of two elements: no previous arrow, a next one
        val shared = open(page, listOf(live, live.trailer!!))
        val actions = mutableListOf<PlayerSharedViewModel.Action>()
        activity.lifecycleScope.launch { shared.actionFlow.collect { actions += it } }
        val view = page.requireView()
        val previous = view.findViewById<View>(com.zendevia.player.common.R.id.img_arrow_prev_video_vertical)
        val next = view.findViewById<View>(com.zendevia.player.common.R.id.img_arrow_next_video_vertical)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(previous.visibility, next.visibility))

        val pip = GlobalDiScope.provide(createKey("", PipController::class.java), ParametersHolder())
        pip.updateIsInPipMode(true)
        idleUntil { next.visibility == View.GONE }
        assertEquals(View.GONE, next.visibility)
        // up on the first element goes nowhere, down goes to the next one
        for (key in listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN)) {
            view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        idleUntil { actions.isNotEmpty() }
        assertEquals(listOf(PlayerSharedViewModel.Action.GotoNext), actions.filter { it is PlayerSharedViewModel.Action.GotoNext || it is PlayerSharedViewModel.Action.GotoPrevious })

        pip.updateIsInPipMode(false)
        idleUntil { next.visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(previous.visibility, next.visibility))
    }
}
