/*
 * Checks the Add to cart button on the shopping sheet. After showShoppingCTALoader its loader
 * shows and its label text empties. After completeShoppingCTAHandlingProcess true the loader hides
 * and "Add to cart" returns.
 */
package com.zendevia.shopping

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Dart's `showShoppingCTALoader` shows the loader on the shopping sheet's Add to cart (the sheet the replay page's
 * bag opens), and `completeShoppingCTAHandlingProcess` ends it, the label back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingCtaLoaderTest {

    private val shop = ShoppingSheetServer(listOf(productJson("p1", "Red shoe")))

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun dartShowsTheLoaderThenEndsIt() {
        // Opens the sheet with no Dart command, so the button starts with its label.
        val page = shop.openSheet()
        val cta = page.shown(R.id.btn_cta)!!
        val label = cta.findViewById<TextView>(R.id.button)
        assertEquals("Add to cart", label.text.toString())

        // Each Dart command runs before the next assertion reads the view.
        shop.dart.run("call $SHOPPING showShoppingCTALoader")
        assertEquals(true, cta.findViewById<View>(R.id.loader).isShown)
        assertEquals("", label.text.toString())

        // The true argument ends the process, and the label text comes back.
        shop.dart.run("call $SHOPPING completeShoppingCTAHandlingProcess true")
        assertEquals(false, cta.findViewById<View>(R.id.loader).isShown)
        assertEquals("Add to cart", label.text.toString())
    }

    private companion object {
        const val SHOPPING = "fw.fondor.channel/shopping_module"
    }
}
