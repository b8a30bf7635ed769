package com.zendevia.shopping

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A product's own call to action that keeps the primary one (`hidePrimary: false`) is the shopping sheet's secondary
 * button, labelled with its title, whose tap goes to Dart; Add to cart keeps its label. A product without one
 * shows no secondary button. (The sheet the replay page's bag opens.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingSecondaryCtaTest {

    private val shop = ShoppingSheetServer(
        listOf(
            productJson("p1", "Red shoe"),
            productJson(
                "p2", "Smart watch",
                customCta = """{"target":"_blank","title":"Book a demo","titleTranslation":"Book a demo",
                "url":"https://shop.example/demo","hidePrimary":false}""",
            ),
        ),
    )

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun theSecondaryButtonShowsTheProductsOwnCallToAction() {
        val page = shop.openSheet("call fw.fondor.channel/shopping_module setCustomSecondaryCTAEnabled true")
        assertEquals(null, page.shown(R.id.btn_cta_secondary))

        tapCentre((page.shown(R.id.rvProducts) as RecyclerView).getChildAt(1))
        idleUntil { page.shown(R.id.rvProductDetails) != null && page.shown(R.id.btn_cta_secondary) != null }
        assertEquals("Add to cart", page.shown(R.id.btn_cta)!!.findViewById<TextView>(R.id.button).text.toString())
        val secondary = page.shown(R.id.btn_cta_secondary)!!.findViewById<TextView>(R.id.button)
        assertEquals("Book a demo", secondary.text.toString())

        shop.dart.reset()
        tapCentre(secondary)
        val printed = shop.dart.printedUntil { it.contains("onCustomSecondaryCTAClick") }
        assertTrue(printed, printed.contains("\"productId\":\"ext-p2\"") && printed.contains("https://shop.example/demo"))
    }
}
