/*
 * Starts MainActivity under the console and drives the shopping channel, reading results from the
 * ShoppingImpl held in the DI scope. It covers the cart count and icon, and the product-card
 * listener that appears once Dart takes taps. It also covers the JSON product-info configuration
 * turned into shopping view options. Hydration works as follows: the SDK's hydrateProducts sends
 * onProductHydration to Dart and merges Dart's queued answer, or returns the products unchanged
 * when Dart gives none.
 */
package com.torbedex.bridge.flutter.handler

import com.samsung.ecomm.global.shop_app.MainActivity
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import android.graphics.Color
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.Product
import com.zendevia.shopping.ProductCardsOptions
import com.zendevia.shopping.Shopping
import com.zendevia.shopping.ShoppingCtaButtonOptions
import com.zendevia.shopping.ShoppingTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import com.zendevia.shopping.internal.ShoppingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shopping module's channel, played from the Dart side; the player's clicks come from the SDK's shopping. */
@RunWith(RobolectricTestRunner::class)
class FWShoppingModuleHandlerTest {
    private val dart = BridgeConsole()
    private val videoInfo = VideoInfo(
        id = "v-1", caption = "Shoes", duration = 12.0, badge = null, playerHeight = null, playerWidth = null,
        hasCta = true, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = "ch-1",
        playlistId = null, feedId = "feed-1", videoType = VideoType.Livestream.Live,
    )

    @Before
    fun start() = dart.start(MainActivity::class.java)

    private fun run(line: String) = dart.run(line)

    /**
     * The cast to ShoppingImpl exposes the cart, listener and view option state; it fails if
     * another Shopping is bound.
     */
    private fun shopping() =
        GlobalDiScope.provide(createKey("", Shopping::class.java), ParametersHolder()) as ShoppingImpl

    @Test
    fun cartAndClicksDartHandlesReachThePlayersShopping() {
        assertTrue(run("call $CHANNEL init").contains("reply $CHANNEL null"))
        run("call $CHANNEL setCartItemCount 3")
        assertEquals(3, shopping().numberOfItemsInCart)
        run("call $CHANNEL setCartIconVisible false")
        // Hiding the cart icon is stored as the NoCart behaviour.
        assertEquals(Shopping.CartBehaviour.NoCart, shopping().cartBehaviour)

        // the SDK opens a tapped product card itself until Dart takes the taps
        assertEquals(null, shopping().onProductCardClickListener)
        run("call $CHANNEL setCustomTapProductCardEnabled true")
        dart.reset()
        // Called directly as the player would on a card tap, with null as the last argument; its
        // result is checked after idle() so that the printed event is collected too.
        val handled = shopping().onProductCardClickListener!!.onProductCardClick("p-1", "u-1", "https://shop.test/p-1", videoInfo, null)
        val printed = dart.idle()
        assertTrue(handled)
        assertTrue(printed, printed.contains("todart $CHANNEL onCustomTapProductCard"))
        // liveStreamStatus "live" comes from the Live type in videoInfo.
        assertTrue(printed, printed.contains("\"productId\":\"p-1\"") && printed.contains("\"liveStreamStatus\":\"live\""))
    }

    @Test
    fun productInfoViewConfigurationFromDartBecomesTheShoppingViewOptions() {
        // One JSON map covers the product details' CTA and link button, and the product card's
        // theme, CTA text, CTA hiding, width and price settings; each key is checked below against
        // the option it sets.
        val printed = run(
            "call $CHANNEL setProductInfoViewConfiguration " +
                "{\"ctaButton\":{\"text\":\"shopNow\",\"textColor\":\"#FF0000\"},\"linkButton\":{\"isHidden\":true}," +
                "\"productCard\":{\"theme\":\"light\",\"ctaButtonText\":\"buyNow\",\"isCtaButtonHidden\":true,\"width\":100," +
                "\"priceConfiguration\":{\"isHidden\":true,\"priceLabel\":{\"numberOfLines\":2}}}}",
        )
        assertTrue(printed, printed.contains("reply $CHANNEL null"))
        val options = shopping().viewOptions.value
        assertEquals(ShoppingTheme.LIGHT, options.theme)
        // The card options must be the Default kind; the cast fails otherwise.
        val card = options.productCardsOptions as ProductCardsOptions.Default
        assertEquals(ProductCardsOptions.Text.BUY_NOW, card.ctaButtonText)
        // The JSON "isCtaButtonHidden":true and the price's "isHidden":true come out as visible
        // flags set to false.
        assertEquals(false, card.isCtaVisible)
        assertEquals(false, card.isPriceVisible)
        assertEquals(2, card.priceConfiguration?.priceLabel?.numberOfLines)
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        // Width 100 is scaled by the display density: 100 at density 1.0, 300 at 3.0.
        assertEquals((100 * density).toInt(), card.width)
        assertEquals(false, options.productDetailsOptions.linkButtonOptions.isVisible)
        assertEquals(ShoppingCtaButtonOptions.Text.SHOP_NOW, options.productDetailsOptions.shoppingCtaButtonOptions.text)
        // The text colour string "#FF0000" parses to Color.RED.
        assertEquals(Color.RED, options.productDetailsOptions.shoppingCtaButtonOptions.textColor)
    }

    @Test
    fun theProductsDartHydratesReachThePlayerWhenDartAnswers() {
        run("call $CHANNEL init")
        // The answer is queued before hydration starts, so the console replies to the next
        // onProductHydration call with this list.
        run("answer $CHANNEL [{\"productId\":\"p-1\",\"name\":\"Red shoe\",\"hidePrice\":true}]")
        val products = listOf(product("p-1"), product("p-2"))
        // hydrateProducts runs on the main dispatcher, so it only makes progress when the idle
        // below runs the looper; async keeps a handle to read it afterwards.
        val hydration = CoroutineScope(Dispatchers.Main).async { shopping().hydrateProducts(products, videoInfo) }
        val printed = run("idle")
        // Both products are sent to Dart, p-2 included, although Dart's answer names only p-1.
        assertTrue(printed, printed.contains("todart $CHANNEL onProductHydration") && printed.contains("\"productId\":\"p-2\""))
        // Checking isCompleted before awaiting shows that the idle alone finished the call;
        // runBlocking then only collects the value.
        assertTrue(hydration.isCompleted)
        val hydrated = runBlocking { hydration.await() }
        // p-1 takes Dart's name and hidePrice, while p-2, missing from the answer, comes back
        // equal to the original.
        assertEquals("Red shoe", hydrated[0].name)
        assertEquals(true, hydrated[0].hidePrice)
        assertEquals(products[1], hydrated[1])
    }

    @Test
    fun aFailedDartHydrationLeavesTheProducts() {
        run("call $CHANNEL init")
        val products = listOf(product("p-1"))
        // no answer from Dart: the engine answers "not implemented"
        val hydration = CoroutineScope(Dispatchers.Main).async { shopping().hydrateProducts(products, videoInfo) }
        run("idle")
        // With no answer queued, the call returns a list equal to the input.
        assertEquals(products, runBlocking { hydration.await() })
    }

    /**
     * A minimal product named "Shoe " plus its id, with hidePrice false, so any change made by
     * hydration shows in name or hidePrice.
     */
    private fun product(id: String) = Product(
        id = id, internalId = "internal-$id", name = "Shoe $id", subtitle = null, currency = "USD",
        description = null, attributeNames = emptyList(), units = emptyList(), images = emptyList(),
        mainProductImage = null, hidePrice = false, businessStore = BusinessStore("store-1", "Store"),
        customCTATitleTranslation = null, hidePrimaryCTA = null, customCTATarget = null, customCTAUrl = null,
        customCTATitle = null, hidden = null,
    )

    private companion object {
        const val CHANNEL = "fw.fondor.channel/shopping_module"
    }
}
