/*
 * The server answers the first feed query with an empty page that ends the feed, and every later
 * one with HTTP 500, because startSdkWithFeed hands out pages in order and repeats the last. The
 * first load therefore gives Loading and then EmptyFeed, and refresh sends a second query that
 * fails. The test expects exactly one error, a LoadingFirstPageFailed whose cause is UNKNOWN,
 * along with a third state.
 */
package com.zendevia.videofeed

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zendevia.common.feed.FeedResource
import com.zendevia.error.FwError
import com.zendevia.error.videofeed.VideoFeedError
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
 * A feed view tells an empty feed, and a failed load reaches the host's error listener. (Its own
 * class: the SDK starts once a test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FwVideoFeedViewLoadFailureTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anEmptyFeedIsToldAndAFailedReloadReachesTheErrorListener() {
        startSdkWithFeed(server, listOf(feedPage(emptyList(), hasNext = false), SERVER_ERROR))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = FwVideoFeedView(activity)
        activity.setContentView(view, FrameLayout.LayoutParams(1080, 1920))
        val states = mutableListOf<FeedViewState>()
        val errors = mutableListOf<FwError>()
        view.setOnFeedViewStateListener { states += it }
        view.setOnErrorListener { errors += it }
        view.init(
            ViewOptions.Builder()
                .baseOption(BaseOption.Builder().feedResource(FeedResource.Channel("ch1")).build())
                .build()
        )
        idleUntil { FeedViewState.EmptyFeed in states }
        assertEquals(listOf(FeedViewState.Loading, FeedViewState.EmptyFeed), states)

        view.refresh()
        // Waits for the third state as well as the error, so states.last() below is the state that
        // refresh added.
        idleUntil { errors.isNotEmpty() && states.size == 3 }
        // The cast fails the test if the error is of any other kind.
        val error = errors.single() as VideoFeedError.LoadingFirstPageFailed
        assertEquals(VideoFeedError.Cause.UNKNOWN, error.cause)
        assertEquals(FeedViewState.Loading, states.last())
    }
}
