package com.zendevia.shopping

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In the shopping sheet's product list (the sheet the replay page's bag opens), a product's hidden price stays hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingHiddenPriceTest {

    private val shop = ShoppingSheetServer(listOf(productJson("p1", "Red shoe"), productJson("p2", "Gift card", hidePrice = true)))

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun aHiddenPriceIsNotShown() {
        val rows = shop.openSheet().shown(R.id.rvProducts) as RecyclerView
        assertEquals(true, rows.getChildAt(0).findViewById<View>(R.id.tvPrice).isShown)
        assertEquals(false, rows.getChildAt(1).findViewById<View>(R.id.tvPrice).isShown)
    }
}
