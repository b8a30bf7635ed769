/*
 * The test starts a local mock server through startSdkWithFeed with one three-video page that ends
 * the feed, builds a deck on a FragmentActivity and records what its state and tap listeners
 * report. After init with a playlist resource and the activity's fragment manager, idleUntil runs
 * the main looper until the list holds three cards and LoadData has arrived. A fixed 1080x1920
 * measure and layout then creates the first card's view holder, so a click on it can reach the tap
 * listener.
 */
package com.zendevia.videofeed

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.feed.FeedResource
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ViewOptions
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A player deck loads its playlist's feed from the SDK's server, tells its load states, shows the
 * cards and hands a tap to the host's listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FwPlayerDeckViewTest {

    /**
     * Started when the test instance is built, so its URL exists before startSdkWithFeed writes it
     * into the SDK's meta-data; JUnit makes a new instance, and so a new server, for each test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun deckLoadsReportsItsStatesAndATap() {
        startSdkWithFeed(server, listOf(feedPage(listOf("v1", "v2", "v3"), hasNext = false)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val deck = FwPlayerDeckView(activity)
        activity.setContentView(deck, FrameLayout.LayoutParams(1080, 1920))
        val states = mutableListOf<FeedViewState>()
        val clicks = mutableListOf<Pair<Int, VideoInfo>>()
        deck.setOnFeedViewStateListener { states += it }
        // Returning true reports the tap as handled by the host.
        deck.setOnClickFeedItemListener { index, info -> clicks += index to info; true }
        deck.init(
            ViewOptions.Builder()
                .baseOption(BaseOption.Builder().feedResource(FeedResource.Playlist("ch1", "pl1")).build())
                .build(),
            activity.supportFragmentManager,
        )

        val list = deck.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits on both, since the cards being in the adapter does not show that LoadData was
        // reported, nor the reverse.
        idleUntil { list.adapter?.itemCount == 3 && FeedViewState.LoadData in states }
        // Exactly these two states in this order; a repeated Loading or any extra state fails
        // here.
        assertEquals(listOf(FeedViewState.Loading, FeedViewState.LoadData), states)

        // Without this measure and layout the list has bound no holders, and position 0's holder
        // would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // single() also fails if the tap was reported more than once.
        assertEquals(0, clicks.single().first)
        assertEquals("v1", clicks.single().second.id)
    }
}
