package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView
import com.zendevia.player.pager.livestreamplayer.showsEachChatMessage
import com.zendevia.player.pager.livestreamplayer.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A live stream's share link opens its live page (the player's first design) as the program opens it: the page
 * shows its title, joins the stream's channel, plays the stream (the IVS engine's stand-in) and shows its chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveFragmentTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aLiveStreamsLinkOpensItsLivePageWhichPlaysTheStreamWithItsChat() {
        val page = live.openPage<LiveFragment>()
        val view = page.requireView()
        // the page joins the stream's channel, plays it and offers to enter it; the viewer enters
        live.enter(view, null)
        assertTrue(page.texts().toString(), "Spring drop" in page.texts())
        assertEquals(listOf("LIVE"), view.findViewById<ViewGroup>(R.id.live_badge).texts())
        idleUntil { view.findViewById<View>(R.id.chat_input).isVisible }
        assertTrue(view.findViewById<View>(R.id.chat_input).isVisible)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.livestream_player_view).visibility)
        assertTrue(page.requireActivity().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // the chat shows the stream's history
        val list = view.findViewById<ChatMessagesView>(R.id.message_list_view).recyclerView
        idleUntil { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter?.itemCount)
        // each message shows inside the window as it comes
        live.showsEachChatMessage(view, R.id.tv_send_message)
    }
}
