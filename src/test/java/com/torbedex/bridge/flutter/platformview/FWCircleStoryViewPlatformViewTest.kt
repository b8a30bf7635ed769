/*
 * Starts the SDK on a local feed server that answers one page with video v1. It makes a
 * circle_story_view from Dart for channel ch1 and counts the feed queries the server receives. The
 * first query must name the channel, and the item's caption view exists but is hidden. A refresh
 * call on the view's own channel makes a second query. Afterwards the loading view is made with
 * the next id.
 */
package com.torbedex.bridge.flutter.platformview

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.videofeed.feedPage
import com.zendevia.videofeed.idleUntil
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A `circle_story_view` made from Dart loads its channel and reloads it on its channel's refresh;
 * the `loading` view is made too. (Its own class: the SDK starts once a test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FWCircleStoryViewPlatformViewTest {
    private val server = MockWebServer().apply { start() }
    private val dart = BridgeConsole()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun circleStoriesRefreshFromTheirChannelAndTheLoadingViewIsMade() {
        val queries = dart.startWithFeed(server, listOf(feedPage(listOf("v1"), hasNext = false)))
        val view = dart.view("fw.fondor.view/circle_story_view", """{"source":"channel","channel":"ch1"}""")
        idleUntil { queries.size == 1 }
        // The channel id appears between escaped quotes in the query text, so it is matched with
        // the escapes.
        assertTrue(queries.single(), queries.single().contains("channelId: \\\"ch1\\\""))
        // the item is a circle: its caption is hidden
        val list = (view as ViewGroup).descendants.filterIsInstance<RecyclerView>().first()
        idleUntil { list.childCount == 1 }
        // The caption is found by the text the feed page gives v1, "Caption v1".
        val caption = (list.getChildAt(0) as ViewGroup).descendants.filterIsInstance<TextView>().first { it.text == "Caption v1" }
        assertEquals(View.GONE, caption.visibility)
        // The channel name ends in _0, the id of the first view made, so the refresh reaches this
        // view.
        assertTrue(dart.run("call $CIRCLE refresh").contains("reply $CIRCLE null"))
        idleUntil { queries.size == 2 }
        // The loading view gets id 1, the next after the story view's 0.
        assertTrue(dart.run("view fw.fondor.view/loading").contains("view fw.fondor.view/loading 1"))
    }

    private companion object {
        const val CIRCLE = "fw.fondor.channel/circle_story_view_0"
    }
}
