package com.zendevia.player.pager.livestreamplayer.replay

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.showsInWindow
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * A replayed livestream's interactions come from its actions at their times (the page sought there as its seek bar
 * seeks), inside the window: in the first design the poll's results, each option taking a tap at its centre (none
 * reaches the play button); in the second the pin, the poll, the question, the giveaway, the trivia's answers and
 * the link, whose tap opens its address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplayInteractionsTest {

    private val live = LivestreamServer(status = "REPLAY")

    @After
    fun tearDown() = live.server.shutdown()

    /** Whether this page, sought to [seconds] as its seek bar seeks (again while its replay loads), shows [text] whole inside the window in its view [id]. */
    private fun Fragment.showsAt(seconds: Int, id: Int, text: String): Boolean {
        val view = requireView().findViewById<ViewGroup>(id)
        idleUntil {
            (this as SeekBarView.OnSeekToListener).onSeekToListener(seconds * 1000)
            view.descendants.any { it is TextView && text in it.text && it.isShown }
        }
        return view.showsInWindow(text)
    }

    /** A tap at each centre of the poll's options: the host hears no tap on the play button. */
    private fun tapThePollsOptions(view: ViewGroup, heard: List<AnalyticsEvent>) {
        val options = view.findViewById<ViewGroup>(R.id.pollView).descendants.filterIsInstance<RecyclerView>().first()
        assertEquals(3, options.childCount)
        options.children.forEach(::tapCentre)
        assertEquals(listOf<String>(), heard.map { it.javaClass.simpleName }.filter { it.startsWith("OnClickTo") })
    }

    @Test
    fun aReplayShowsItsInteractionsAtTheirTimesInBothDesigns() {
        // the first design, on a replay without chat: at 2 s the poll's results
        live.detail = LivestreamServer.DETAIL.replace("\"chat_in_replay_enabled\":true", "\"chat_in_replay_enabled\":false")
        val v1 = live.openPage<ReplayFragment>()
        val heard = mutableListOf<AnalyticsEvent>()
        val reporter = GlobalDiScope.provide(createKey("", HostAppAnalyticsReporter::class.java), ParametersHolder())
        val hearing = CoroutineScope(Dispatchers.Main).launch { reporter.events.collect { heard += it } }
        assertTrue(v1.showsAt(2, R.id.pollView, "Black"))
        tapThePollsOptions(v1.requireView() as ViewGroup, heard)

        // the second design, with its chat: each interaction at its time; the link opens its address
        live.detail = LivestreamServer.DETAIL
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val v2 = live.openPage<ReplayFragmentV2>()
        for ((seconds, id, text) in listOf(
            Triple(2, R.id.pinned_message, "Doors open at ten"), Triple(2, R.id.pollView, "Black"),
            Triple(4, R.id.questionView, "What should we show next?"), Triple(6, R.id.giveawayView, "We have a winner!"),
            Triple(8, R.id.triviaGiveawayView, "Capital of France?"), Triple(10, R.id.link_header_view, "Shop the look"),
        )) {
            assertTrue("$text at $seconds s", v2.showsAt(seconds, id, text))
            if (id == R.id.pollView) tapThePollsOptions(v2.requireView() as ViewGroup, heard)
        }
        hearing.cancel()
        val link = v2.requireView().findViewById<ViewGroup>(R.id.link_header_view).descendants.single { it is TextView && it.text == "Shop the look" }
        tapCentre(link.parent as View)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/look", opened?.action to opened?.dataString)
    }
}
