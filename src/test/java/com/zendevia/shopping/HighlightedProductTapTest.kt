package com.zendevia.shopping

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.live.LiveFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A live stream's page, opened on its share link as the program opens it: once the viewer has entered and the
 * host highlights a product on the stream's channel, a tap at the highlighted product card's centre shows that
 * product's details in the sheet. (The replay page's highlights follow the playback's progress, which the test
 * player does not report: its clip ends at once.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HighlightedProductTapTest {
    private val live = LivestreamServer(products = productJson("p1", "Red shoe"))

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aTapOnAHighlightedProductCardShowsItsDetailsInTheSheet() {
        val page = live.openPage<LiveFragment>()
        val view = page.requireView() as ViewGroup
        val enter = view.findViewById<View>(R.id.tapToEnter)
        idleUntil { page.isResumed && live.joined != null && enter.isShown }
        tapCentre(enter)
        val (joinRef, topic) = live.joined!!
        val highlight = JSONObject(mapOf("entity_type" to "product", "entity_id" to "p1"))
        live.socket!!.send(JSONArray(listOf(joinRef, null, topic, "highlight_entity", highlight)).toString())
        tapCentre(itemOf(view.findViewById(R.id.highlightProductsView)))
        idleUntil { view.shown(R.id.tv_product_name) != null }
        val name = checkNotNull(view.shown(R.id.tv_product_name) as TextView?) { "the details are not shown" }
        assertEquals("Red shoe", name.text.toString())
        val at = IntArray(2).also(name::getLocationInWindow)
        assertTrue("the name at ${at[1]} lies below the window", at[1] < name.rootView.height)
    }
}
