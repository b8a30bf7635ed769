package com.zendevia.shopping

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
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
 * The product details' link control, in the sheet the replay page's bag opens: it shows, and a tap at its centre
 * opens the unit's link; once Dart takes the link clicks (`setCustomClickLinkButtonEnabled`), the tap goes to Dart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingLinkButtonTest {

    private val shop = ShoppingSheetServer(listOf(productJson("p1", "Red shoe")))

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun theLinkControlOpensTheUnitsLinkOrGoesToDart() {
        val page = shop.openSheet()
        tapCentre((page.shown(R.id.rvProducts) as RecyclerView).getChildAt(0))
        idleUntil { page.shown(R.id.iv_product_link_fallback) != null }

        val app = shadowOf(RuntimeEnvironment.getApplication())
        tapCentre(page.shown(R.id.iv_product_link_fallback)!!)
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://shop.example/p1", opened.dataString)

        shop.dart.run("call fw.fondor.channel/shopping_module setCustomClickLinkButtonEnabled true")
        // a moment later: a second tap within half a second counts as a double tap
        shop.dart.run("idle 600")
        tapCentre(page.shown(R.id.iv_product_link_fallback)!!)
        val printed = shop.dart.printedUntil { it.contains("onCustomClickLinkButton") }
        assertTrue(printed, printed.contains("\"productId\":\"ext-p1\"") && printed.contains("\"url\":\"https://shop.example/p1\""))
        assertEquals(null, app.nextStartedActivity)
    }
}
