package com.torbedex.bridge.flutter.handler

import android.app.Application
import com.samsung.ecomm.global.shop_app.tapCentre
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.player.common.videoPlayer.BaseShoppableVideoPlayerFragment
import com.zendevia.player.idleUntil
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.TorbeDexConfig
import com.zendevia.shopping.ShoppingFeedServer
import com.zendevia.shopping.itemOf
import com.zendevia.shopping.openedPlayer
import com.zendevia.shopping.resumedPage
import com.zendevia.videofeed.R
import com.zendevia.videofeed.pointSdkAt
import io.flutter.embedding.android.FlutterFragmentActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A channel's feed that Dart made, its video opened with a tap as the program does: the page posts no
 * dismissal of a product sheet it never showed, and a product card tap Dart takes reaches Dart under the
 * feed's id and channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xxhdpi")
class FeedShoppingEventsTest {
    private val shop = ShoppingFeedServer()
    private val dart = BridgeConsole()

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun aPageTracksNoDismissalOfAnUnshownSheetAndItsEventsCarryTheFeed() {
        pointSdkAt(shop.server)
        FireworkSdk.init(TorbeDexConfig.Builder(RuntimeEnvironment.getApplication()).clientId("client-1").build())
        dart.start(FlutterFragmentActivity::class.java)
        dart.run("call fw.fondor.channel/shopping_module setCustomTapProductCardEnabled true")
        val feed = dart.view("fw.fondor.view/video_feed", """{"source":"channel","channel":"ch1"}""")
        dart.printedUntil { it.contains("videoFeedLoadFinished") }
        dart.reset()
        tapCentre(itemOf(feed.findViewById(R.id.recycler_view)))
        val clicked = dart.printedUntil { it.contains("onVideoFeedClick") }
        val feedId = Regex("\"feedId\":\"([^\"]+)\"").find(clicked)!!.groupValues[1]
        // the console sees the player the tap started, and opens it as Android does
        dart.idle()
        dart.run("open")
        val page = openedPlayer().resumedPage<BaseShoppableVideoPlayerFragment>()

        dart.reset()
        tapCentre(itemOf(page.productCardsView!!))
        idleUntil { "onCustomTapProductCard" in dart.idle() }
        val printed = dart.idle()
        assertTrue(printed, printed.contains("todart fw.fondor.channel/shopping_module onCustomTapProductCard {\"productId\":\"ext-s1-p1\""))
        assertTrue(printed, printed.contains("\"feedId\":\"$feedId\"") && printed.contains("\"channelId\":\"ch1\""))

        // the page's tracking has gone out: no dismissal of the sheet it never showed
        dart.run("idle 2000")
        assertTrue(shop.tracking.toString(), shop.tracking.any { "vid:impression" in it })
        assertFalse(shop.tracking.toString(), shop.tracking.any { "commerce:dismiss_product_summary" in it })
    }
}
