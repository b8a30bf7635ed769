package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.channelconn.username.LivestreamUsernameStorage
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.di.PLAYER_HIDE_TAP_TO_ENTER_LIVESTREAM_QUALIFIER
import com.zendevia.common.di.WEB_SOCKET_BASE_URL_QUALIFIER
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.feed.fullscreen.FullscreenStateController
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.glide.internal.GlideImageLoader
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import com.zendevia.player.common.storyblock.StoryBlockEnteredLivestreamController
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.giveaway.giveawayFeatureModule
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.widget.triviagiveaway.triviaGiveawayFeatureModule
import com.zendevia.player.pager.FixedFeed
import com.zendevia.player.pager.bindTestPlayerScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.livestreamPlayerFeatureModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.linkFeatureModule
import com.zendevia.storage.KeyValueStorage
import com.zendevia.utility.TimeHelperFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The V2 live screen for a livestream on a local Phoenix-style channel, played by the IVS player
 * (its engine's stand-in): out of view it loads, with no chat; once it is the visible page the
 * player starts and joins, the stream, the chat input and the channel's chat history show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveFragmentV2Test {

    private val channel = LiveChannelServer()
    private val server = channel.server

    @After
    fun tearDown() {
        GlobalDiScope.modules.clear()
        server.shutdown()
    }

    private fun livestream() = Livestream(
        id = "live-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Spring drop",
        isFrameless = false, posterId = null, posterUrl = "", playbackUrl = server.url("/live-1.m3u8").toString(),
        width = 720, height = 1280, logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false,
        posterList = emptyList(), isVerticalAspectRatio = true, replay = null, keyMoments = emptyList(),
        status = LivestreamStatus.ACTIVE, providerInfo = LivestreamProviderInfo(LivestreamProvider.IVS, null),
        scheduledAtStr = "", startedAtStr = null,
        trailer = Video(
            id = "t-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Trailer",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280,
            logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
            callToAction = null, duration = 10.0, badge = null, engagementUrl = "", hashtags = emptyList(),
            interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
        ),
    )

    @Test
    fun theLiveScreenLoadsThenPlaysTheStreamWithItsChat() {
        channel.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val shared = bindTestPlayerScope(
            activity, server, FixedFeed(listOf(livestream())),
            // the host's IVS player module, the channel and the livestream player's modules
            listOf(
                SingleHostLivestreamPlayerInitializer().getLivestreamPlayerModule(), channelConnectionServiceModule,
                pollFeatureModule, questionFeatureModule, giveawayFeatureModule, triviaGiveawayFeatureModule,
                livestreamPlayerFeatureModule, linkFeatureModule,
            ),
            global = {
                singleProvide<ImageLoader> { GlideImageLoader(activity) }
                singleProvide { TimeHelperFactory.create() }
                singleProvide<String>(WEB_SOCKET_BASE_URL_QUALIFIER) { server.url("/socket/websocket").toString().replace("http", "ws") }
            },
            player = {
                singleProvide<StoryBlockEnteredLivestreamController> { provide<StoryBlockObservable>() as StoryBlockEnteredLivestreamController }
                singleProvide(PLAYER_HIDE_TAP_TO_ENTER_LIVESTREAM_QUALIFIER) { true }
                singleProvide("STORY_BLOCK_IS_SMALL_SIZE_IN_COMPACT_QUALIFIER") { false }
                singleProvide { NetworkMonitor(activity) }
                singleProvide { LivestreamImpl(LivestreamUsernameStorage(provide<KeyValueStorage>())) }
            },
        )
        // the player is full screen
        val fullscreen = GlobalDiScope.getScopeOrNull("player-1")!!
            .provide(createKey("", FullscreenStateHolder::class.java), ParametersHolder())
        (fullscreen as FullscreenStateController).setFullscreen("embed-1")

        val fragment = LiveFragmentV2.newInstance("player-1", "live-1", "live-1", false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        idleUntil { channel.joined != null }
        // Out of view, the page loads: no chat yet (the input keeps its place).
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.chat_input).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.message_list_view).visibility)

        shared.setVisibleElement("live-1")
        idleUntil { view.findViewById<View>(R.id.chat_input).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.livestream_player_view).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.message_list_view).visibility)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // The chat list shows the livestream's history.
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter?.itemCount == 1 }
    }
}
