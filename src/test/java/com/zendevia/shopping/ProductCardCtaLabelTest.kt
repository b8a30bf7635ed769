/*
 * Checks that a product card on a video page, after Dart sets productCard.isCtaButtonHidden to
 * true, still shows its product but leaves its call-to-action label hidden.
 */
package com.zendevia.shopping

import android.view.View
import android.widget.TextView
import androidx.core.view.descendants
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.videoplayer.VideoPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A video page's product card, when Dart hides the cards' call to action, shows no call-to-action label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductCardCtaLabelTest {

    /**
     * Serves one product, "Red shoe", on a video.
     */
    private val shop = ShoppingSheetServer(listOf(productJson("p1", "Red shoe")), video = true)

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun aHiddenCallToActionShowsNoLabel() {
        // The Dart command runs as the player opens, before the cards are shown.
        val activity = shop.openPlayer(
            "call fw.fondor.channel/shopping_module setProductInfoViewConfiguration {\"productCard\":{\"isCtaButtonHidden\":true}}",
        )
        val page = activity.resumedPage<VideoPlayerFragment>().requireView() as android.view.ViewGroup
        // The card is taken as the parent of the product title, so the test waits until that title
        // is shown.
        idleUntil { page.shown(R.id.tv_product_title) != null }
        val card = page.shown(R.id.tv_product_title)!!.parent as View
        assertTrue((card as android.view.ViewGroup).descendants.any { it is TextView && it.isShown && it.text == "Red shoe" })
        // findViewById returns null when the card has no such label, and isShown would then fail
        // with a NullPointerException.
        assertEquals(false, card.findViewById<View>(R.id.tv_cta_label).isShown)
    }
}
