/*
 * Walks a single-host livestream player through LivestreamPlayerFactory, first without and then
 * with the module from SingleHostLivestreamPlayerInitializer added to GlobalDiScope. The test then
 * checks the player's ordering rules. Initialize must come before join, a repeated initialize,
 * join or leave is refused, and destroy leaves the player uninitialized. State events reach the
 * listener only after the main looper is idled.
 */
package com.zendevia.livestream

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.zendevia.common.PlayerMode
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.functions.module
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleHostLivestreamPlayerTest {

    private val settings = object : MultihostLivestreamSettingsRepository {
        // fetch throws, so any call into the multi-host settings would fail the test.
        override fun fetch() = error("no multi-host settings in this test")
    }
    private val factory = LivestreamPlayerFactory(LoadMultihostLivestreamSettingsUseCase(settings))
    private val ivs = LivestreamProviderInfo(LivestreamProvider.IVS, null)

    @After
    fun tearDown() {
        // Clears the modules this test adds to the global scope, so other tests start without
        // them.
        GlobalDiScope.modules.clear()
    }

    @Test
    fun anIvsStreamPlaysThroughTheHostsInitializerModule() = runBlocking {
        // without the initializer's module the SDK has no single-host player
        assertEquals(LivestreamPlayerFactoryResult.Error.MissingModule, factory.getLivestreamPlayer("live-1", ivs, "http://localhost/live.m3u8"))

        val context = RuntimeEnvironment.getApplication()
        // An unqualified Context binding is registered alongside the player module.
        GlobalDiScope.module(module { singleProvide(Context::class.java, "") { context } })
        GlobalDiScope.module(SingleHostLivestreamPlayerInitializer().getLivestreamPlayerModule())

        // A null playback URL is refused as InvalidPlaybackUrl even once the module is present.
        assertEquals(LivestreamPlayerFactoryResult.Error.InvalidPlaybackUrl, factory.getLivestreamPlayer("live-1", ivs, null))
        val result = factory.getLivestreamPlayer("live-1", ivs, "http://localhost/live.m3u8")
        val player = (result as LivestreamPlayerFactoryResult.Success).livestreamPlayer

        val states = mutableListOf<Pair<LivestreamState, String>>()
        player.addLivestreamStateListener(object : LivestreamStateListener {
            override fun onLivestreamEvent(state: LivestreamState, livestreamId: String) {
                states += state to livestreamId
            }
        })
        // Joining before initialize gives WrongState, and so does a second initialize.
        assertEquals(LivestreamJoinChannelResult.Error.WrongState, player.joinChannel())
        assertTrue(player.initialize(PlayerMode.FIT_MODE) is LivestreamInitializationResult.Success)
        assertEquals(LivestreamInitializationResult.Error.WrongState, player.initialize(PlayerMode.FIT_MODE))

        assertEquals(LivestreamJoinChannelResult.Success, player.joinChannel())
        // A second join while joined gives AlreadyJoined.
        assertEquals(LivestreamJoinChannelResult.Error.AlreadyJoined, player.joinChannel())
        // The Streaming state is delivered only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isStreaming)
        // Exactly one event arrives, tagged with the livestream id that was given to the factory.
        assertEquals(listOf(LivestreamState.Streaming to "live-1"), states)

        assertEquals(LivestreamLeaveChannelResult.Success, player.leaveChannel())
        // A second leave gives NotJoined.
        assertEquals(LivestreamLeaveChannelResult.Error.NotJoined, player.leaveChannel())
        player.destroy()
        assertFalse(player.isInitialized)
    }
}
