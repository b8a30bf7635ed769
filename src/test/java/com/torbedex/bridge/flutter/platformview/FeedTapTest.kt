/*
 * Opens a feed from Dart on a 360x640dp xxhdpi screen and checks that the first item's title is
 * laid out large enough to show its caption. It then taps the item's centre and expects both the
 * click event on the SDK module's channel and a started player activity.
 */
package com.torbedex.bridge.flutter.platformview

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.videofeed.feedPage
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tap at the centre of a feed's item, on the screen of a feed Dart made, opens the item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xxhdpi")
class FeedTapTest {
    private val server = MockWebServer().apply { start() }
    private val dart = BridgeConsole()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aTapAtAnItemsCentreOpensItAndItsTitleShows() {
        dart.startWithFeed(server, listOf(feedPage(listOf("v1", "v2"), hasNext = false)))
        val feed = dart.view("fw.fondor.view/video_feed", """{"source":"channel","channel":"ch1"}""")
        dart.printedUntil { it.contains("videoFeedLoadFinished") }
        val list = feed.findViewById<RecyclerView>(com.zendevia.videofeed.R.id.recycler_view)!!
        // Lets queued main-thread work, including the list's layout, run before the first row's
        // view holder is read.
        dart.idle()
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        val title = item.findViewById<TextView>(com.zendevia.videofeed.R.id.include_title)
        // The title must be at least as wide as its measured caption and at least one line tall,
        // so the whole caption can show.
        assertTrue("title ${title.width}x${title.height}", title.text == "Caption v1" && title.isShown &&
            title.width >= title.paint.measureText("Caption v1") && title.height >= title.lineHeight)

        // Clears the printed text so that only the tap's output is searched next.
        dart.reset()
        tapCentre(item)
        val printed = dart.printedUntil { it.contains("onVideoFeedClick") }
        assertTrue(printed, printed.contains("\"id\":\"v1\""))
        // Returns the next intent started from the activity, or null if none was started.
        val started = shadowOf(dart.activity()).nextStartedActivity
        assertTrue("$started", started?.component?.className?.endsWith("PlayerActivity") == true)
    }
}
