/*
 * Drives a video_feed platform view from the Dart side through the console and checks what it
 * prints back. The first test queues three responses on the local server: a two-video page, an
 * empty page, then a server error. The feed takes them in that order, for its first load, its
 * first refresh and its second refresh. The second test needs no view: it turns a props JSON
 * directly into view options through the deserializer and the config helper.
 */
package com.torbedex.bridge.flutter.platformview

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbedex.bridge.models.FWVideoFeedPropsModelDeserializer
import com.torbedex.bridge.utils.FWConfigUtil
import com.zendevia.videofeed.SERVER_ERROR
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.videofeed.feedPage
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A `video_feed` view made from Dart loads its channel, sends its events back and takes its
 * channel's calls (one test: the SDK starts once a test JVM); its props' player and ad
 * configuration become its view options.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FWVideoFeedPlatformViewTest {
    /**
     * Started at construction so its URL exists before startWithFeed points the SDK at it; it is
     * shut down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val dart = BridgeConsole()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aFeedFromDartLoadsSendsItsEventsAndTakesItsChannelsCalls() {
        // The server answers in queue order, so each load or refresh takes the next response; the
        // returned list collects the feed queries the server received.
        val queries = dart.startWithFeed(server, listOf(feedPage(listOf("v1", "v2"), hasNext = false),
            feedPage(emptyList(), hasNext = false), SERVER_ERROR))
        val feed = dart.view("fw.fondor.view/video_feed", """{"source":"channel","channel":"ch1","marginRight":8}""")
        // Waits until the printed output shows the load finished; the feedId event printed before
        // it is in the same text.
        var printed = dart.printedUntil { it.contains("todart $FEED videoFeedLoadFinished") }
        assertTrue(printed, printed.contains("todart $FEED videoFeedGetFeedId {\"feedId\":"))
        assertTrue(queries.first(), queries.first().contains("channelId: \\\"ch1\\\""))

        // a tap on a video goes to the SDK module's channel
        val list = feed.findViewById<RecyclerView>(com.zendevia.videofeed.R.id.recycler_view)!!
        // Measuring and laying out the list at 1080x1920 binds its visible rows, so position 0 has
        // a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Clears the printed text so that only the click's output is searched next.
        dart.reset()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        printed = dart.printedUntil { it.contains("todart $SDK onVideoFeedClick") }
        // The click event names the tapped video, the feed's channel and the item's position, 0
        // for the first video.
        assertTrue(printed, printed.contains("\"id\":\"v1\"") && printed.contains("\"channel\":\"ch1\"") && printed.contains("\"index\":0"))

        // The margin is passed as a Dart double, and a null reply means the call succeeded without
        // a value.
        assertTrue(dart.run("call $FEED setMarginRight 16.0").contains("reply $FEED null"))
        // refresh: the server's next page is empty, then it fails
        printed = dart.run("call $FEED refresh")
        assertTrue(printed, printed.contains("reply $FEED null"))
        // The refresh got the second queued response, a page with no videos, so the feed reports
        // itself empty.
        printed = dart.printedUntil { it.contains("todart $FEED videoFeedEmpty") }
        dart.run("call $FEED refresh")
        // The third queued response is the server error, and the test expects the failure to be
        // reported as a failed first-page load.
        printed = dart.printedUntil { it.contains("todart $FEED videoFeedLoadFailed") }
        assertTrue(printed, printed.contains("\"errorAction\":\"loadingFirstPage\""))
    }

    @Test
    fun thePlayerAndAdConfigurationFromDartBecomeTheFeedsOptions() {
        val props = FWVideoFeedPropsModelDeserializer.deserialize(JSONObject("""{"source":"channel","channel":"ch1",
            "videoPlayerConfiguration":{"showShareButton":false,"ctaDelay":{"type":"percentage","value":0.5}},
            "adConfiguration":{"adsFetchTimeout":5,"vastAttributes":[{"name":"a","value":"1"},{"name":"b","value":""}]}}"""))
        val options = FWConfigUtil.generateViewOptionsBuilder(RuntimeEnvironment.getApplication(), props).build()
        assertEquals(false, options.playerOption.showShareButton)
        // A percentage delay scales with the video's length: 0.5 of a 30,000 ms video gives 15,000
        // ms.
        assertEquals(15_000L, options.ctaOption.ctaDelay!!.getDelayInMillis(30_000L))
        assertEquals(5, options.adOption.adsFetchTimeoutInSeconds)
        // an attribute with a blank value is dropped
        assertEquals(mapOf("a" to "1"), options.adOption.vastAttributes)
    }

    private companion object {
        const val FEED = "fw.fondor.channel/video_feed_0"
        const val SDK = "fw.fondor.channel/firework_sdk_module"
    }
}
