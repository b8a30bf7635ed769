/*
 * Drives an FwStoryBlockView end to end against a MockWebServer: startSdkWithFeed serves one feed
 * page holding v1 and v2 and returns the GraphQL queries it receives. The view sits in a 1080x1920
 * frame and is initialised with channel ch1. The test then waits for the load, records the shared
 * view model's actions across play and pause, and reads the story block observable from the view's
 * own scope. Finally it opens full screen and inspects the started activity.
 */
package com.zendevia.storyblock

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zendevia.common.feed.FeedResource
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.videofeed.feedPage
import com.zendevia.videofeed.idleUntil
import com.zendevia.videofeed.startSdkWithFeed
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ViewOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A story block loads its channel's feed from the SDK's server, shows the player in place, plays,
 * pauses and opens the player full screen on its own scope.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FwStoryBlockViewTest {

    /**
     * The server starts when the test object is built, so its URL exists before startSdkWithFeed
     * points the SDK at it.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loadsPlaysPausesAndOpensFullScreen() {
        val queries = startSdkWithFeed(server, listOf(feedPage(listOf("v1", "v2"), hasNext = false)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val view = FwStoryBlockView(activity)
        activity.setContentView(view, FrameLayout.LayoutParams(1080, 1920))
        val states = mutableListOf<FeedLoadState>()
        view.setFeedLoadListener { states += it }
        view.init(
            activity.supportFragmentManager,
            activity,
            ViewOptions.Builder().baseOption(BaseOption.Builder().feedResource(FeedResource.Channel("ch1")).build()).build(),
        )

        // Loading is done only when the last state is FeedLoaded and the container holds exactly
        // one child, the player placed in the block.
        idleUntil { states.lastOrNull() == FeedLoadState.FeedLoaded && view.binding.container.childCount == 1 }
        assertEquals(listOf(FeedLoadState.Loading, FeedLoadState.FeedLoaded), states)
        // The query travels inside a JSON body, so the quotes around ch1 appear escaped in the
        // recorded text.
        assertTrue(queries.first(), queries.first().contains("channelId: \\\"ch1\\\""))
        assertEquals(View.GONE, view.binding.loader.visibility)

        val actions = mutableListOf<PlayerSharedViewModel.Action>()
        // Collection runs on the main dispatcher; the idle that follows lets the collector
        // subscribe before play is called.
        val collector = CoroutineScope(Dispatchers.Main).apply {
            launch { view.sharedViewModel.actionFlow.collect { actions += it } }
        }
        shadowOf(Looper.getMainLooper()).idle()
        view.play()
        shadowOf(Looper.getMainLooper()).idle()
        view.pause()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled before the assertion so the list stops changing; exactly StartPlayer then
        // PausePlayer are expected.
        collector.cancel()
        assertEquals(listOf(PlayerSharedViewModel.Action.StartPlayer, PlayerSharedViewModel.Action.PausePlayer), actions)
        val storyBlock = view.scope.provideOrNull(createKey("", StoryBlockObservable::class.java), ParametersHolder())!!
        // After the play call, the story block observable in the view's scope must report that the
        // user started playback.
        assertTrue(storyBlock.isPlayedByUser())

        // The full-screen player must receive the view's scope id as its parent scope and
        // STORY_BLOCK as its entry point.
        view.openFullscreen()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        assertEquals(view.scope.scopeId, player.getStringExtra("DI_PARENT_SCOPE_ID_ARG"))
        assertEquals(PlayerActivity.EntryPoint.STORY_BLOCK, player.getSerializableExtra("entry_point_arg"))
    }
}
