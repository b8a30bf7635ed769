package com.torbedex.bridge.flutter.platformview

import android.app.Application
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.torbedex.bridge.components.storyblock.StoryBlockContainerView
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.videofeed.feedPage
import com.zendevia.videofeed.idleUntil
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation

/**
 * A `story_block` made from Dart puts its fragment in once it is on the screen, loads its channel,
 * and opens the full-screen player on its channel's call. (Its own class: the SDK starts once a
 * test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FWStoryBlockPlatformViewTest {
    private val server = MockWebServer().apply { start() }
    private val dart = BridgeConsole()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aStoryBlockFromDartLoadsAndOpensFullscreenFromItsChannel() {
        // a touch screen, as a phone's: nothing takes focus by itself
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true)
        val queries = dart.startWithFeed(server, listOf(feedPage(listOf("v1", "v2"), hasNext = false)))
        // the host's theme, as MainActivity's in the manifest: the story block's player has Material buttons
        dart.activity().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val container = dart.view("fw.fondor.view/story_block", """{"source":"channel","channel":"ch1"}""") as StoryBlockContainerView
        idleUntil { container.storyBlockFragment?.isAdded == true && queries.isNotEmpty() }
        assertTrue(queries.first(), queries.first().contains("channelId: \\\"ch1\\\""))
        val printed = dart.run("call $STORY openFullscreen")
        assertTrue(printed, printed.contains("reply $STORY null"))
        assertTrue(printed, printed.contains("started") && printed.contains("com.zendevia.player.pager.PlayerActivity"))

        // the IVS player's calls run on the stand-in engine (no native library here)
        assertTrue(dart.run("call $STORY showIvsPlayerView").contains("reply $STORY null"))
        val root = container.storyBlockFragment!!.requireView() as ViewGroup
        assertTrue(root.children.any { it is SurfaceView && it.isVisible })
        for (method in listOf("playIvsPlayer", "pauseIvsPlayer", "removeIvsPlayerView")) {
            assertTrue(method, dart.run("call $STORY $method").contains("reply $STORY null"))
        }
        assertFalse(root.children.any { it is SurfaceView })
    }

    private companion object {
        const val STORY = "fw.fondor.channel/story_block_0"
    }
}
