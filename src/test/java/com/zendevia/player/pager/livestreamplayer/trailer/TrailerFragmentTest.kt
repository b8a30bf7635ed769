package com.zendevia.player.pager.livestreamplayer.trailer

import androidx.fragment.app.FragmentActivity
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.singleProvide
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.FixedFeed
import com.zendevia.player.wav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.view.View
import android.widget.TextView
import com.zendevia.common.feed.Livestream
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.viewoptions.PlayerOption
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductUnit
import com.zendevia.viewoptions.ViewOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.zendevia.player.pager.bindTestPlayerScope

/**
 * A livestream that has not started yet shows its trailer page: the count-down to its start, and
 * the trailer's clip (served by a server on this machine), which plays once the page is in view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrailerFragmentTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/api/live_streams/live-1/detail") MockResponse().setBody(DETAIL)
                else MockResponse().setBody(wav()).setHeader("Content-Type", "audio/wav")
        }
        start()
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    @After
    fun tearDown() {
        GlobalDiScope.modules.clear()
        server.shutdown()
    }

    private fun product(id: String, price: Double) = Product(
        id = null, internalId = id, name = "Jacket", subtitle = null, currency = "USD", description = null,
        attributeNames = emptyList(), images = emptyList(), mainProductImage = null, hidePrice = false,
        units = listOf(ProductUnit(null, "$id-unit", null, Money(price, CurrencyCode.USD), null, "", emptyList(), null)),
        businessStore = BusinessStore("store-1", "Store"), customCTATitleTranslation = null, hidePrimaryCTA = null,
        customCTATarget = null, customCTAUrl = null, customCTATitle = null, hidden = null,
    )

    /** A livestream that starts in half an hour, with a bare trailer (no call to action) showing these products. */
    private fun livestream(products: List<Product> = emptyList()): Livestream {
        val trailer = Video(
            id = "trailer-1", variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "Trailer",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = server.url("/trailer-1.wav").toString(),
            width = 720, height = 1280, logo = null, products = products, channelId = null, requiresAccessCode = false,
            posterList = emptyList(), callToAction = null, duration = 3.0, badge = null, engagementUrl = "",
            hashtags = emptyList(), interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null,
            ctaButtonType = null, refVideoId = null,
        )
        val startsAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 30 * 60_000L))
        return Livestream(
            id = "live-1", variant = "", feedResource = FeedResource.Discovery, shareUrl = null, caption = "Spring sale",
            isFrameless = false, posterId = null, posterUrl = "", playbackUrl = server.url("/live-1.m3u8").toString(),
            width = 720, height = 1280, logo = null, products = emptyList(), channelId = "channel-1",
            requiresAccessCode = false, posterList = emptyList(), isVerticalAspectRatio = true, replay = null,
            keyMoments = emptyList(), status = LivestreamStatus.IDLE,
            providerInfo = LivestreamProviderInfo(LivestreamProvider.IVS, null), scheduledAtStr = startsAt, startedAtStr = null,
            trailer = trailer,
        )
    }

    /** The player's scope the pages are bound under (the pager's, of slice 6, in the app). */
    private fun bindPlayerScope(feed: PlayerFeedElementRepository) = bindTestPlayerScope(
        activity, server, feed,
        player = {
            singleProvide {
                ViewOptions.Builder().playerOption(
                    PlayerOption.Builder()
                        .livestreamCountDownOption(LivestreamCountDownOption.Builder().isHidden(false).build())
                        .build()
                ).build()
            }
        },
    )

    @Test
    fun aScheduledLivestreamCountsDownAndPlaysItsTrailerOnceInView() {
        val shared = bindPlayerScope(FixedFeed(listOf(livestream())))

        val page = TrailerFragment.newInstance("player-1", "trailer-1", "live-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { server.requestCount > 0 }
        assertEquals("/trailer-1.wav", server.takeRequest().path)
        assertEquals(0L, page.player.getCurrentPosition())

        // the count-down to the start, in minutes and seconds (it starts in 29:5x)
        val view = page.requireView()
        idleUntil { view.findViewById<TextView>(R.id.countDownTitle).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.fw_livestream_player__count_down_going_live_in),
            view.findViewById<TextView>(R.id.countDownTitle).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.timeContainer).visibility)
        assertEquals("2", view.findViewById<TextView>(R.id.timeMin1).text.toString())
        assertEquals("9", view.findViewById<TextView>(R.id.timeMin2).text.toString())

        // the trailer plays once the page is in view
        shared.setVisibleElement("live-1")
        idleUntil { page.player.getCurrentPosition() > 0 }
        assertTrue(page.player.getCurrentPosition() > 0)
    }

    @Test
    fun theTrailersProductsTakeTheLivestreamsDealsFromItsDetails() {
        bindPlayerScope(FixedFeed(listOf(livestream(listOf(product("prod-1", 50.0), product("prod-2", 30.0))))))

        val page = TrailerFragmentV2.newInstance("player-1", "trailer-1", "live-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { page.products.value.first().units.first().price.amount != 50.0 }

        // 20 % off the product the deal names; the other keeps its price
        val (dealt, other) = page.products.value
        assertEquals(40.0, dealt.units.first().price.amount, 0.001)
        assertEquals(50.0, dealt.units.first().originalPrice!!.amount, 0.001)
        assertEquals(30.0, other.units.first().price.amount, 0.001)
    }

    private companion object {
        const val DETAIL = """{"disabled_entities":[],"interactions":[],"products":[],"chat_in_replay_enabled":false,
            "scheduled_at":"2026-01-01T00:00:00Z","video_id":"trailer-1","deals":[{"discount_amount":"20","product_id":"prod-1",
            "product_ext_id":"ext-1","coupon_code":"SPRING","discount_type":"PERCENTAGE","deal_listing_id":"deal-1"}]}"""
    }
}
