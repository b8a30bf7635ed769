/*
 * Unit-tests ShoppingImpl without any views: product hydration through the host's listener, the
 * cart count, error forwarding and purchase tracking. The tracker passed to the constructor
 * appends every event it gets to tracked, which the purchase check reads back. Products built by
 * product(id) have no units, and videoInfo supplies the id the hydration listener checks.
 */
package com.zendevia.shopping

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductUnit
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.error.shopping.ShoppingError
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.toProductPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test

class ShoppingTest {

    private val tracked = mutableListOf<TrackingEvent>()
    private val shopping = ShoppingImpl(object : EventTracker {
        override fun track(event: TrackingEvent) { tracked += event }
        override fun trackAutoPlayEvent(event: TrackingEvent) { tracked += event }
    })

    private val videoInfo = VideoInfo(
        id = "v-1", caption = "", duration = 1.0, badge = null, playerHeight = null, playerWidth = null,
        hasCta = false, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = null,
        playlistId = null, feedId = "feed-1", videoType = VideoType.ShortVideo,
    )

    private fun product(id: String) = Product(
        id = id, internalId = "internal-$id", name = "Shoe $id", subtitle = null, currency = "USD",
        description = null, attributeNames = emptyList(), units = emptyList(), images = emptyList(),
        mainProductImage = null, hidePrice = false, businessStore = BusinessStore("store-1", "Store"),
        customCTATitleTranslation = null, hidePrimaryCTA = null, customCTATarget = null, customCTAUrl = null,
        customCTATitle = null, hidden = null,
    )

    @Test
    fun theHostHydratesProductsThroughItsListener() = runBlocking {
        // without a listener products stay as they are
        val products = listOf(product("p1"), product("p2"))
        // With no listener set, the very same list instance must come back (assertSame), not a
        // copy.
        assertSame(products, shopping.hydrateProducts(products, videoInfo))

        // The listener hydrates the first product by id, tries an unknown id, and only then calls
        // completeHydration; hydrateProducts runs inside runBlocking while this happens.
        shopping.setOnProductHydrationListener { given, hydrator, info ->
            assertEquals("v-1", info.id)
            hydrator.hydrate(given.first().id!!) {
                name("Red shoe")
                    .currency("EUR")
                    .addVariant(
                        ProductUnit(
                            id = "u1", internalId = "unit-1", name = "42", price = Money(10.0, CurrencyCode.EUR),
                            originalPrice = null, url = "https://shop.example/u1", options = emptyList(), image = null,
                        )
                    )
            }
            // The id matches no product; the assertions that follow show p2 unchanged and nothing
            // else altered.
            hydrator.hydrate("unknown") { name("nothing") }
            hydrator.completeHydration()
        }
        val hydrated = shopping.hydrateProducts(products, videoInfo)

        assertEquals("Red shoe", hydrated[0].name)
        assertEquals("EUR", hydrated[0].currency)
        // The product starts with no units, so exactly one unit, "unit-1", means the added variant
        // replaced the empty list.
        assertEquals(listOf("unit-1"), hydrated[0].units.map { it.internalId })
        assertEquals(products[1], hydrated[1])
        // The payload's productId comes from internalId ("internal-p1"), not from id "p1", so
        // hydration must keep the internal id.
        assertEquals("internal-p1", hydrated[0].toProductPayload().productId)
    }

    @Test
    fun cartCountErrorsAndPurchasesReachTheirReceivers() {
        // A value written to numberOfItemsInCart must appear in the cartItemCount flow's current
        // value.
        shopping.numberOfItemsInCart = 3
        assertEquals(3, shopping.cartItemCount.value)

        val errors = mutableListOf<ShoppingError>()
        shopping.setOnShoppingErrorListener { errors += it }
        shopping.reportError(ShoppingError.CtaButtonClickError.NullProductId)
        assertEquals(listOf<ShoppingError>(ShoppingError.CtaButtonClickError.NullProductId), errors)

        shopping.trackPurchase(orderId = "o-1", value = 20.0, currencyCode = "USD", countryCode = "US")
        // single() also fails if more than one event was tracked, so the cart count and the error
        // report must record nothing.
        assertTrue(tracked.single() is TrackingEvent.TrackPurchaseEvent)
    }
}
