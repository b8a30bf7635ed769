package com.zendevia.player.pager.livestreamplayer.trailer

import android.view.ViewGroup
import androidx.core.view.descendants
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An upcoming livestream's share link opens its trailer page as the program opens it: the page shows the
 * livestream's title, plays the trailer's clip, and its products take the livestream's deals from its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrailerFragmentTest {

    private fun product(id: String, price: Double) = """{"id":"$id","name":"Jacket","currency":"USD","hidePrice":false,
        "options":[],"images":[],"businessStore":{"id":"store-1","name":"Store"},"units":[{"id":"$id-unit","options":[],
        "position":0,"url":"","price":{"amount":$price,"currencyCode":"USD"}}]}"""

    // a livestream that starts in half an hour
    private val live = LivestreamServer(
        status = "IDLE", scheduledAt = Instant.now().plusSeconds(1_800).toString(),
        trailerProducts = product("prod-1", 50.0) + "," + product("prod-2", 30.0),
    )

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun anUpcomingLivestreamsLinkOpensItsTrailerPageWhichPlaysTheTrailer() {
        val page = live.openPage<TrailerFragment>()
        // what the host hears of the trailer's playback: the trailer has no badge
        val reporter = GlobalDiScope.provide(createKey("", HostAppAnalyticsReporter::class.java), ParametersHolder())
        val heard = mutableListOf<VideoInfo>()
        val hearing = CoroutineScope(Dispatchers.Main).launch { reporter.events.collect { (it as? VideoAnalyticsEvent)?.videoInfo?.let(heard::add) } }
        idleUntil { page.isResumed && page.player.getCurrentPosition() > 0 }
        assertTrue(page.player.getCurrentPosition() > 0)
        assertTrue(live.paths.toString(), "/trailer-1.wav" in live.paths)
        assertTrue(page.texts().toString(), "Spring drop" in page.texts())
        // the count-down is hidden by default (the SDK's option): no empty box in its place
        assertFalse(page.requireView().findViewById<ViewGroup>(R.id.countDown).descendants.any { it.isShown && it.width > 0 })
        idleUntil { heard.isNotEmpty() }
        hearing.cancel()
        assertEquals(null, heard.first().badge)
        // 20 % off the product the deal names; the other keeps its price
        idleUntil { page.products.value.first().units.first().price.amount != 50.0 }
        val (dealt, other) = page.products.value
        assertEquals(40.0, dealt.units.first().price.amount, 0.001)
        assertEquals(50.0, dealt.units.first().originalPrice!!.amount, 0.001)
        assertEquals(30.0, other.units.first().price.amount, 0.001)
    }
}
