package com.torbedex.bridge.flutter.handler

import com.samsung.ecomm.global.shop_app.DartConsole
import com.samsung.ecomm.global.shop_app.MainActivity
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.shopping.Shopping
import com.zendevia.shopping.internal.ShoppingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The shopping module's channel, played from the Dart side; the player's clicks come from the SDK's shopping. */
@RunWith(RobolectricTestRunner::class)
class FWShoppingModuleHandlerTest {
    private val out = ByteArrayOutputStream()
    private lateinit var console: DartConsole
    private val videoInfo = VideoInfo(
        id = "v-1", caption = "Shoes", duration = 12.0, badge = null, playerHeight = null, playerWidth = null,
        hasCta = true, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = "ch-1",
        playlistId = null, feedId = "feed-1", videoType = VideoType.Livestream.Live,
    )

    @Before
    fun start() {
        console = DartConsole(PrintStream(out, true))
        console.start(MainActivity::class.java)
    }

    private fun run(line: String): String {
        out.reset()
        console.execute(line)
        return out.toString()
    }

    private fun shopping() =
        GlobalDiScope.provide(createKey("", Shopping::class.java), ParametersHolder()) as ShoppingImpl

    @Test
    fun cartAndClicksDartHandlesReachThePlayersShopping() {
        assertTrue(run("call $CHANNEL init").contains("reply $CHANNEL null"))
        run("call $CHANNEL setCartItemCount 3")
        assertEquals(3, shopping().numberOfItemsInCart)
        run("call $CHANNEL setCartIconVisible false")
        assertEquals(Shopping.CartBehaviour.NoCart, shopping().cartBehaviour)

        // the SDK opens a tapped product card itself until Dart takes the taps
        assertEquals(null, shopping().onProductCardClickListener)
        run("call $CHANNEL setCustomTapProductCardEnabled true")
        out.reset()
        val handled = shopping().onProductCardClickListener!!.onProductCardClick("p-1", "u-1", "https://shop.test/p-1", videoInfo, null)
        console.execute("idle")
        assertTrue(handled)
        val printed = out.toString()
        assertTrue(printed, printed.contains("todart $CHANNEL onCustomTapProductCard"))
        assertTrue(printed, printed.contains("\"productId\":\"p-1\"") && printed.contains("\"liveStreamStatus\":\"live\""))
    }

    private companion object {
        const val CHANNEL = "fw.fondor.channel/shopping_module"
    }
}
