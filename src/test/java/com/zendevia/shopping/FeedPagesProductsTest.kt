package com.zendevia.shopping

import android.widget.TextView
import androidx.core.view.descendants
import com.zendevia.player.common.videoPlayer.BaseShoppableVideoPlayerFragment
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.openPlayerOnLink
import com.zendevia.player.pager.pagerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A feed of three videos with products of their own, opened on the first one's link as the program opens it:
 * once the pager has loaded its pages, each page's product cards show its own video's products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedPagesProductsTest {
    private val ids = listOf("s1", "s2", "s3")
    private val shop = ShoppingFeedServer(ids)

    @After
    fun tearDown() = shop.server.shutdown()

    @Test
    fun eachPageOfAFeedShowsItsOwnProducts() {
        val activity = openPlayerOnLink(shop.server, "https://share.example/v/s1")
        val pages = { activity.pagerFragment()!!.childFragmentManager.fragments.filterIsInstance<BaseShoppableVideoPlayerFragment>() }
        val cardTexts = { id: String ->
            pages().firstOrNull { it.feedElement.id == id }?.productCardsView?.descendants
                ?.filterIsInstance<TextView>()?.map { it.text.toString() }?.filter { it.startsWith("Jacket") || it.startsWith("Scarf") }
                ?.toSet().orEmpty()
        }
        idleUntil { ids.all { cardTexts(it).isNotEmpty() } }
        ids.forEach { id -> assertEquals(id, setOf("Jacket $id", "Scarf $id"), cardTexts(id)) }
    }
}
