package com.zendevia.player.pager.livestreamplayer.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.showsInWindow
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What the host highlights on a live page's channel shows inside the window and takes a tap: the poll in both
 * designs, whose option tapped is voted on the channel and shows chosen; the second design's link, which opens its
 * address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivePollAndLinkTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    /**
     * On the live page [open] gives, entered, the poll the host sends with its interactions (as [id]: the vote on
     * p-1 is kept) and highlights shows; a tap at the centre of its option Blue votes Blue on the channel and shows
     * it chosen. Gives the page.
     */
    private fun votesBlue(id: String, open: () -> Fragment): View {
        val page = open().requireView()
        live.enter(page, LivestreamServer.INTERACTIONS.replace("p-1", id))
        live.frames.clear()
        live.push("highlight_entity", mapOf("entity_id" to id, "entity_type" to "poll"))
        val poll = page.findViewById<ViewGroup>(R.id.pollView)
        assertTrue(poll.showsInWindow("Which colour next?"))
        val options = poll.descendants.filterIsInstance<RecyclerView>().first()
        assertEquals(3, options.childCount)
        tapCentre(options.getChildAt(1))
        val blue = { poll.descendants.single { it is TextView && it.text == "Blue" } }
        val voted = { live.frames.any { "\"interact\"" in it && "\"$id\"" in it && "\"Blue\"" in it } }
        idleUntil { voted() && blue().isSelected }
        assertTrue(live.frames.toString(), voted())
        assertTrue(blue().isSelected)
        return page
    }

    @Test
    fun aHighlightedPollTakesAVoteInBothDesignsAndTheSecondsLinkOpensItsAddress() {
        votesBlue("p-1") { live.openPage<LiveFragment>() }
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val page = votesBlue("p-2") { live.openPage<LiveFragmentV2>() }
        live.push("highlight_entity", mapOf("entity_id" to "l-1", "entity_type" to "link"))
        val links = page.findViewById<ViewGroup>(R.id.link_header_view)
        assertTrue(links.showsInWindow("Shop the look"))
        tapCentre(links.descendants.single { it is TextView && it.text == "Shop the look" }.parent as View)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/look", opened?.action to opened?.dataString)
    }
}
