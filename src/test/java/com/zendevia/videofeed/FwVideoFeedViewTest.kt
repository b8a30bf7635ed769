/*
 * The file holds three tests of the feed view and its parts. The first drives a view against
 * startSdkWithFeed's server with one two-video page and waits for the list and the states. It
 * checks that the query names channel ch1, then taps the first card twice: once with the host
 * handling the tap and once declining it. Only the declined tap starts PlayerActivity. The second
 * test maps an attribute set to view options, and the third checks that a visibility tracker
 * started before its view is attached stops reporting after stop.
 */
package com.zendevia.videofeed

import android.view.View
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.feed.FeedResource
import com.zendevia.videofeed.internal.util.ViewportVisibilityTracker
import com.zendevia.videofeed.options.ViewOptionsAttributesMapper
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ViewOptions
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A feed view loads its channel's feed from the SDK's server, tells its load states, shows the
 * videos and hands a tap to the host's listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FwVideoFeedViewTest {

    /**
     * A new server for each test instance, started at construction so the harness can read its
     * URL.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each call builds a new activity and view, and the Material theme is set before the view is
     * constructed.
     */
    private fun feedView(): Pair<FragmentActivity, FwVideoFeedView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val view = FwVideoFeedView(activity)
        activity.setContentView(view, FrameLayout.LayoutParams(1080, 1920))
        return activity to view
    }

    private fun channelOptions() = ViewOptions.Builder()
        .baseOption(BaseOption.Builder().feedResource(FeedResource.Channel("ch1")).build())
        .build()

    @Test
    fun feedLoadsReportsItsStatesAndATap() {
        val queries = startSdkWithFeed(server, listOf(feedPage(listOf("v1", "v2"), hasNext = false)))
        val (activity, view) = feedView()
        // The click listener reads this at each tap, so changing it later changes what the next
        // tap returns.
        var handled = true
        val states = mutableListOf<FeedViewState>()
        val clicks = mutableListOf<Pair<Int, VideoInfo>>()
        view.setOnFeedViewStateListener { states += it }
        view.setOnClickFeedItemListener { index, info -> clicks += index to info; handled }
        view.init(channelOptions())

        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter?.itemCount == 2 && states.lastOrNull() == FeedViewState.LoadData }
        assertEquals(listOf(FeedViewState.Loading, FeedViewState.LoadData), states)
        val query = queries.single()
        // The request body is JSON that carries the GraphQL text, so the quotes around ch1 appear
        // escaped as a backslash and a quote. The query is also used as the failure message.
        assertTrue(query, query.contains("channelId: \\\"ch1\\\""))

        // Without this layout no holder is bound, and position 0's holder would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(0, clicks.single().first)
        assertEquals("v1", clicks.single().second.id)
        assertEquals("Caption v1", clicks.single().second.caption)
        // With the listener returning true, no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)

        // A tap the host leaves to the SDK opens the player on the feed's scope at that item.
        handled = false
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the tasks queued on the main looper, so a start posted there is recorded before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        assertEquals(view.scope.scopeId, player.getStringExtra("DI_PARENT_SCOPE_ID_ARG"))
        assertEquals(PlayerActivity.EntryPoint.FEED_VIEW, player.getSerializableExtra("entry_point_arg"))

        // A second view that is never initialised takes refresh and destroy without crashing.
        val (_, idle) = feedView()
        idle.refresh()
        idle.destroy()
    }

    @Test
    fun subtitleAttributeReachesThePlayerOption() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fw_playerShowSubtitle, "false").build()
        // The attribute is given as the string "false", and the mapper must turn it into a
        // showSubtitle of false.
        assertEquals(false, ViewOptionsAttributesMapper.from(activity, attrs).playerOption.showSubtitle)
    }

    @Test
    fun visibilityTrackerStartedBeforeAttachStopsAfterAttach() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = View(activity)
        val changes = mutableListOf<Boolean>()
        val tracker = ViewportVisibilityTracker(view) { changes += it }
        // Started while the view is still detached; it is attached afterwards by setContentView.
        tracker.start()
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.isAttachedToWindow)
        tracker.stop()
        // Drops whatever was reported during attach and layout, so only reports made after stop
        // count.
        changes.clear()
        // A global layout dispatched by hand after stop; any report it causes fails the test.
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertTrue(changes.isEmpty())
    }
}
