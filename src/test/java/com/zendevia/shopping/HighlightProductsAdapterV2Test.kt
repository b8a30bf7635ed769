/*
 * Checks that a lone highlighted product card fills the horizontal row, with width MATCH_PARENT,
 * and that once the same adapter gets a two-item list the first card takes the card width
 * dimension. firstCardWidth submits a list, pumps the main looper until the adapter reports the
 * list committed, idles for a further half second so that the layout runs, and then reads the
 * layout width of the view at position 0.
 */
package com.zendevia.shopping

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.Product
import com.zendevia.imageloading.glide.GlideImageLoaderFactory
import com.zendevia.shopping.view.productcards.HighlightProductsAdapterV2
import com.zendevia.shopping.view.productcards.HighlightedItemV2
import com.zendevia.shopping.view.productcards.toHighlightedItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The V2 highlighted products row: a lone card fills it, cards side by side take the card width. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HighlightProductsAdapterV2Test {

    /**
     * Builds a product that has only its id and name set, everything else null, empty or false,
     * and converts it for Locale.US.
     */
    private fun item(id: String): HighlightedItemV2 = Product(
        id = id, internalId = "internal-$id", name = id, subtitle = null, currency = "USD", description = null,
        attributeNames = emptyList(), units = emptyList(), images = emptyList(), mainProductImage = null, hidePrice = false,
        businessStore = BusinessStore("store-1", "Store"), customCTATitleTranslation = null, hidePrimaryCTA = null,
        customCTATarget = null, customCTAUrl = null, customCTATitle = null, hidden = null,
    ).toHighlightedItem(Locale.US)

    @Test
    fun aCardThatFilledTheRowAloneTakesTheCardWidthOnceASecondCardJoins() {
        // The AppCompat theme is applied to the activity before the adapter's views are inflated.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        val adapter = HighlightProductsAdapterV2(GlideImageLoaderFactory.createInstance(activity)) {}
        val row = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(row)
        // The width the first card is laid out with once the row shows the list.
        fun firstCardWidth(list: List<HighlightedItemV2>): Int {
            // The latch opens when submitList's commit callback runs on the main looper, so the
            // loop must keep idling the looper: a plain await would wait forever. Each turn waits
            // 20 ms and then runs the queued main-thread work.
            val committed = CountDownLatch(1)
            adapter.submitList(list) { committed.countDown() }
            while (!committed.await(20, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
            // After the commit, lets pending layout and delayed main-thread work run before the
            // width is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Position 0 must be bound by now, or the !! fails.
            return row.findViewHolderForAdapterPosition(0)!!.itemView.layoutParams.width
        }
        val shoe = item("p-1")
        // One card: its width is MATCH_PARENT, which is -1.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, firstCardWidth(listOf(shoe)))
        // getDimension returns pixels as a float; toInt truncates, so 180.75 would become 180.
        val cardWidth = activity.resources.getDimension(R.dimen.fw_shopping__highlight_product_width).toInt()
        assertEquals(cardWidth, firstCardWidth(listOf(shoe, item("p-2"))))
    }
}
