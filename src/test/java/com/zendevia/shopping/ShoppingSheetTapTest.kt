package com.zendevia.shopping

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shopping sheet, opened by the replay page's bag as the program opens it, fits its window: a tap at the centre
 * of a product, then of Add to cart, reaches them (Dart, which takes the CTA, hears the click).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingSheetTapTest {

    private val shop = ShoppingSheetServer(listOf(productJson("p1", "Red shoe"), productJson("p2", "Blue shoe")))

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun aTapAtAddToCartsCentreReachesIt() {
        val page = shop.openSheet("call $SHOPPING setCustomShoppingCTAEnabled true")
        tapCentre((page.shown(R.id.rvProducts) as RecyclerView).getChildAt(0))
        idleUntil { page.shown(R.id.rvProductDetails) != null }
        val cta = page.shown(R.id.btn_cta)!!.findViewById<View>(R.id.button)
        shop.dart.reset()
        tapCentre(cta)
        val printed = shop.dart.printedUntil { it.contains("onCustomCTAClick") }
        assertTrue(printed, printed.contains("\"productId\":\"ext-p1\""))
    }

    private companion object {
        const val SHOPPING = "fw.fondor.channel/shopping_module"
    }
}
