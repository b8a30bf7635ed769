/*
 * Builds the shopping overlay directly on a Robolectric AppCompatActivity, with no server or Dart
 * side, and checks the product list, the product details page, the cart button's hand-off to the
 * host, and how the list numbers its rows after an update. openProductList registers an event
 * tracker and the shopping feature module in GlobalDiScope, puts a ShoppingOverlay on a new
 * activity, prepares it with a fixed Video and the given products, and opens the list. The tests
 * then reach each page's RecyclerView through the activity's fragment manager. GlobalDiScope is
 * process-wide state, so its modules are cleared after every test, and the Shopping instance is
 * looked up from it under the "" key.
 */
package com.zendevia.shopping

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductUnit
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.player.idleUntil
import com.zendevia.shopping.internal.products.ProductsFragment
import com.zendevia.shopping.view.ShoppingOverlay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingSheetTest {

    /**
     * GlobalDiScope outlives a single test, so clearing its modules keeps one test's registrations
     * from leaking into the next; openProductList registers both modules again each time.
     */
    @After
    fun tearDown() = GlobalDiScope.modules.clear()

    /**
     * Each product has a single unit priced 12.5 USD with a URL ending in the id, and every
     * custom-CTA field is null; the details check for "12.5" comes from this price.
     */
    private fun product(id: String, name: String) = Product(
        id = id, internalId = "internal-$id", name = name, subtitle = null, currency = "USD",
        description = "A $name", attributeNames = emptyList(),
        units = listOf(
            ProductUnit(
                id = "u-$id", internalId = "unit-$id", name = name, price = Money(12.5, CurrencyCode.USD),
                originalPrice = null, url = "https://shop.example/$id", options = emptyList(), image = null,
            )
        ),
        images = emptyList(), mainProductImage = null, hidePrice = false, businessStore = BusinessStore("store-1", "Store"),
        customCTATitleTranslation = null, hidePrimaryCTA = null, customCTATarget = null, customCTAUrl = null,
        customCTATitle = null, hidden = null,
    )

    /**
     * The feed element handed to prepare; its id "v-1" is the id the host's cart listener later
     * receives in its VideoInfo.
     */
    private val video = Video(
        id = "v-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Shoes",
        isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280,
        logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
        callToAction = null, duration = 10.0, badge = null, engagementUrl = "", hashtags = emptyList(),
        interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
    )

    /**
     * Runs every task queued on Robolectric's main looper, so posted fragment transactions and
     * list layouts finish before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reified so the `is T` check works at runtime; it takes the first added fragment of type T
     * and finds the list by id in its view, throwing if no such fragment exists or it has no view
     * yet.
     */
    private inline fun <reified T : Any> pageList(activity: AppCompatActivity, id: Int): RecyclerView =
        activity.supportFragmentManager.fragments.first { it is T }.requireView().findViewById(id)

    /** Registers the shopping feature, then opens the product list of [products] on a new activity. */
    private fun openProductList(
        products: List<Product>,
        onEvent: (ShoppingTrackingEvent) -> Unit = {},
    ): Pair<AppCompatActivity, ShoppingOverlay> {
        // The tracker registered under the "" key drops every event, so the tests see events only
        // through the overlay's own listener.
        GlobalDiScope.module(module {
            singleProvide(EventTracker::class.java, "") {
                object : EventTracker {
                    override fun track(event: TrackingEvent) {}
                    override fun trackAutoPlayEvent(event: TrackingEvent) {}
                }
            }
        })
        GlobalDiScope.module(shoppingFeatureModule)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so that Material components inflated later in the overlay
        // can resolve their theme attributes.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val overlay = ShoppingOverlay(activity)
        activity.setContentView(overlay)
        // The overlay is wired in this order: listener and parent scope "" first, then prepare
        // with the video, products, lifecycle and fragment manager, then openProductList. The idle
        // at the end lets the fragment work it posts complete.
        overlay.setOnShoppingEventListener { onEvent(it) }
        overlay.setParentScopeId("")
        overlay.prepare(
            feedElement = video,
            products = products,
            parentLifecycle = activity.lifecycle,
            fragmentManager = activity.supportFragmentManager,
        )
        overlay.openProductList()
        idle()
        return activity to overlay
    }

    @Test
    fun theSheetShowsProductsAndDetailsAndHandsTheCartToTheHost() {
        val events = mutableListOf<ShoppingTrackingEvent>()
        val (activity, overlay) = openProductList(listOf(product("p1", "Red shoe"), product("p2", "Blue shoe"))) { events += it }
        // The Shopping instance comes from GlobalDiScope under key "" with empty parameters; the
        // cast throws if nothing is registered there.
        val shopping = GlobalDiScope.provideOrNull(createKey("", Shopping::class.java), ParametersHolder()) as Shopping
        val cartClicks = mutableListOf<VideoInfo>()
        shopping.setOnCartClickListener { cartClicks += it }

        val products = pageList<com.zendevia.shopping.internal.products.ProductsFragment>(activity, R.id.rvProducts)
        assertEquals(2, products.adapter!!.itemCount)
        val first = products.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Red shoe", first.findViewById<TextView>(R.id.tvTitle).text.toString())

        // A click on the first row opens its details page; idle lets that transaction finish
        // before the details list is looked up.
        first.performClick()
        idle()
        val details = pageList<com.zendevia.shopping.internal.productdetails.ProductDetailsFragment>(
            activity, R.id.rvProductDetails
        )
        val title = details.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Red shoe", title.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // The check uses contains rather than equality, so any currency formatting around 12.5
        // still passes.
        assertTrue(title.findViewById<TextView>(R.id.tv_price).text.contains("12.5"))

        // The cart icon must reach the host's listener with the video's VideoInfo and also emit a
        // ClickShoppingCart event alongside the earlier list-item click.
        overlay.findViewById<android.view.View>(R.id.iv_shopping_cart).performClick()
        idle()
        assertEquals(listOf("v-1"), cartClicks.map { it.id })
        assertTrue(events.any { it is ShoppingTrackingEvent.ClickProductListItem })
        assertTrue(events.any { it is ShoppingTrackingEvent.ClickShoppingCart })
    }

    @Test
    fun theListNumbersItsRowsAnewWhenAProductGoesAway() {
        val blue = product("p2", "Blue shoe")
        val (activity, overlay) = openProductList(listOf(product("p1", "Red shoe"), blue))

        val products = pageList<ProductsFragment>(activity, R.id.rvProducts)
        // Worked case: before the update Blue shoe is row 1 with sort number "2"; after the update
        // it must be row 0 showing "1".
        overlay.updateProducts(listOf(blue))
        // Kept as a lambda so each poll fetches the view holder again, because the row at position
        // 0 is rebound or replaced once the update lands.
        val row = { products.findViewHolderForAdapterPosition(0)?.itemView }
        idleUntil { products.adapter!!.itemCount == 1 && row()?.findViewById<TextView>(R.id.tvSort)?.text?.toString() == "1" }
        assertEquals("Blue shoe", row()!!.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("1", row()!!.findViewById<TextView>(R.id.tvSort).text.toString())
    }
}
