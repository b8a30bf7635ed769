package com.zendevia.player.pager.livestreamplayer.completed

import android.view.View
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
 * An ended livestream whose replay is off opens, from its share link as the program opens it, the completed page:
 * it shows the trailer's poster and its hint, and after its timeout ends the playback, which closes the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompletedFragmentTest {

    private val live = LivestreamServer(status = "REPLAY", replayEnabled = false)

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun anEndedLivestreamsLinkShowsItsPosterThenEndsThePlayback() {
        val page = live.openPage<CompletedFragment>()
        idleUntil { page.isResumed && "/poster.png" in live.paths }
        assertTrue(live.paths.toString(), "/poster.png" in live.paths)
        val view = page.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.center_hint).visibility)
        assertTrue(page.texts().toString(), "This livestream has ended" in page.texts())
        assertEquals(View.GONE, view.findViewById<View>(R.id.live_end_badge).visibility)
        // the page's timeout ends the playback: the feed's only element is over, the player closes
        val activity = page.requireActivity()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
