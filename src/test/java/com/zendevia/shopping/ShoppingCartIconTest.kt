package com.zendevia.shopping

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shopping sheet's cart icon, in the sheet the replay page's bag opens, follows Dart's settings: its badge
 * shows while the cart holds items (`setCartItemCount`), the icon only while Dart shows it (`setCartIconVisible`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingCartIconTest {

    private val shop = ShoppingSheetServer(listOf(productJson("p1", "Red shoe")))

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun theCartIconAndItsBadgeFollowDartsSettings() {
        val page = shop.openSheet("call $SHOPPING setCartItemCount 5")
        val cart = page.shown(R.id.iv_shopping_cart)!!
        assertEquals(true, cart.findViewById<android.view.View>(R.id.badge).isShown)

        shop.dart.run("call $SHOPPING setCartItemCount 0")
        assertEquals(false, cart.findViewById<android.view.View>(R.id.badge).isShown)

        shop.dart.run("call $SHOPPING setCartIconVisible false")
        assertEquals(false, cart.isShown)
        shop.dart.run("call $SHOPPING setCartIconVisible true")
        assertEquals(true, cart.isShown)
    }

    private companion object {
        const val SHOPPING = "fw.fondor.channel/shopping_module"
    }
}
