package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.completed.CompletedFragment
import com.zendevia.player.pager.livestreamplayer.replay.ReplayFragment
import com.zendevia.player.pager.livestreamplayer.replay.ReplayFragmentV2
import com.zendevia.player.pager.livestreamplayer.showsInWindow
import com.zendevia.player.pager.pagerFragment
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the host does on a live page's channel, in both designs: a message it pins shows inside the window; its
 * `completed` frame ends the page, into the replay page when the replay is on, else into the completed page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivePinAndEndTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    /** On the live page [open] gives, entered, [pin] (if any) pinned shows; then the livestream ends and [next] follows. */
    private fun pinsThenEnds(pin: String?, next: Class<out Fragment>, open: () -> Fragment) {
        live.joined = null
        val page = open()
        val view = page.requireView()
        idleUntil { live.joined != null && view.findViewById<View>(R.id.tapToEnter).isShown }
        if (pin != null) {
            live.enter(view, null)
            live.push("pin_message", mapOf("message_id" to "m-0", "text" to pin, "username" to "Host"))
            assertTrue(view.findViewById<ViewGroup>(R.id.pinned_message).showsInWindow(pin))
        }
        live.push("completed", mapOf("replay_url" to live.server.url("/live-1-replay.wav").toString()))
        val pages = (page.requireActivity() as PlayerActivity).pagerFragment()!!.childFragmentManager
        idleUntil { pages.fragments.any { next.isInstance(it) && it.isResumed } }
        assertTrue(pages.fragments.toString(), pages.fragments.any { next.isInstance(it) && it.isResumed })
    }

    @Test
    fun aPinnedMessageShowsAndACompletedFrameEndsTheLivePageInBothDesigns() {
        pinsThenEnds("Doors open at ten", ReplayFragment::class.java) { live.openPage<LiveFragment>() }
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        pinsThenEnds("Free gift with every order", ReplayFragmentV2::class.java) { live.openPage<LiveFragmentV2>() }
        live.replayEnabled = false
        pinsThenEnds(null, CompletedFragment::class.java) { live.openPage<LiveFragmentV2>() }
    }
}
