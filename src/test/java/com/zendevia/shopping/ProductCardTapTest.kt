package com.zendevia.shopping

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.common.videoPlayer.BasePlayerFragment
import com.zendevia.player.common.videoPlayer.BaseShoppableVideoPlayerFragment
import com.zendevia.player.common.videoPlayer.BaseShoppableVideoPlayerFragmentV2
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.openPlayerOnLink
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwVideoPlayerVersion
import com.zendevia.shopping.internal.productdetails.ProductDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A video's product cards, on its page opened on a share link as the program opens it: a tap at a card's
 * centre that the host does not take shows that product's details in the sheet, in both designs. (One test:
 * the SDK starts once a test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductCardTapTest {
    private val shop = ShoppingFeedServer()

    @After
    fun tearDown() = shop.server.shutdown()

    private fun tapTheFirstCard(cards: (BasePlayerFragment) -> RecyclerView) {
        val page = openPlayerOnLink(shop.server, "https://share.example/v/s1").resumedPage<BasePlayerFragment>()
        tapCentre(itemOf(cards(page)))
        val details = {
            page.childFragmentManager.fragments.filterIsInstance<ProductDetailsFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rvProductDetails)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        idleUntil { details()?.isShown == true }
        val name = details()!!.findViewById<TextView>(R.id.tv_product_name)
        assertTrue("the details are not shown", name.isShown)
        assertEquals("Jacket s1", name.text.toString())
        val at = IntArray(2).also(name::getLocationInWindow)
        assertTrue("the name at ${at[1]} lies below the window", at[1] < name.rootView.height)
    }

    @Test
    fun aTapOnAProductCardShowsItsDetailsInTheSheetInBothDesigns() {
        tapTheFirstCard { (it as BaseShoppableVideoPlayerFragment).productCardsView!! }
        FireworkSdk.videoPlayerVersion = FwVideoPlayerVersion.V2
        tapTheFirstCard {
            (it as BaseShoppableVideoPlayerFragmentV2).productCardsView!!.findViewById(R.id.highlight_products_view)
        }
    }
}
