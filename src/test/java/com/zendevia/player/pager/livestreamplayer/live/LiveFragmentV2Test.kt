package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.showsEachChatMessage
import com.zendevia.player.pager.livestreamplayer.texts
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the host's choice of the livestream player's second design, a live stream's share link opens its V2 live
 * page as the program opens it: the page shows its title, joins the channel, plays the stream and shows its chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveFragmentV2Test {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aLiveStreamsLinkOpensItsV2LivePageWhichPlaysTheStreamWithItsChat() {
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val page = live.openPage<LiveFragmentV2>()
        val view = page.requireView()
        // the page joins the stream's channel, plays it and offers to enter it; the viewer enters
        live.enter(view, null)
        assertTrue(page.texts().toString(), "Spring drop" in page.texts())
        idleUntil { view.findViewById<View>(R.id.chat_input).isVisible }
        assertTrue(view.findViewById<View>(R.id.chat_input).isVisible)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.livestream_player_view).visibility)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter?.itemCount)
        // each message shows inside the window as it comes
        live.showsEachChatMessage(view, R.id.iv_send_message)
    }
}

/** On the V2 live page, the chat the host turns off hides, and shows again once the host turns it back on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveChatReenabledV2Test {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aChatTurnedOffAndOnAgainShowsAgain() {
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val view = live.openPage<LiveFragmentV2>().requireView()
        live.enter(view, null)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.isShown }
        live.push("chat_enabled", mapOf("enabled" to false))
        idleUntil { !list.isShown }
        assertFalse(list.isShown)
        live.push("chat_enabled", mapOf("enabled" to true))
        idleUntil { list.isShown }
        assertTrue(list.isShown)
    }
}
