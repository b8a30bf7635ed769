package com.zendevia.player.pager.livestreamplayer.replay

import android.view.View
import android.view.ViewGroup
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A replayed livestream's share link opens its replay page (the player's first design) as the program opens it:
 * the page loads the replay's detail, actions and chat, plays the replay and shows itself as a replay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplayFragmentTest {

    private val live = LivestreamServer(status = "REPLAY")

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aReplaysLinkOpensItsReplayPageWhichLoadsAndPlaysTheReplay() {
        val page = live.openPage<ReplayFragment>()
        idleUntil { page.isResumed && REPLAY_PATHS.all { it in live.paths } }
        assertTrue(live.paths.toString(), REPLAY_PATHS.all { it in live.paths })
        // its title bar shows the caption, as a replay: no live badge, no viewer count
        assertTrue(page.texts().toString(), "Spring drop" in page.texts())
        val view = page.requireView()
        assertEquals(emptyList<String>(), view.findViewById<ViewGroup>(R.id.live_badge).texts())
        assertEquals(View.GONE, view.findViewById<View>(R.id.viewer_count).visibility)
        // its seek bar shows position / duration
        val seekBar = view.findViewById<ViewGroup>(R.id.replay_seek_bar)
        assertTrue(seekBar.texts().toString(), "/" in seekBar.texts())
    }
}

internal val REPLAY_PATHS = listOf(
    "/api/live_streams/live-1/detail", "/api/live_streams/live-1/actions", "/api/live_streams/live-1/messages",
    "/api/live_streams/live-1/private_messages", "/live-1-replay.wav",
)
