package com.zendevia.player.pager.videoplayer

import android.view.accessibility.AccessibilityManager
import androidx.core.view.isVisible
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.openPlayerOnLink
import com.zendevia.player.pager.pagerFragment
import com.zendevia.player.wav
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwVideoPlayerVersion
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A video page of the player, opened on a shared clip as the program opens it (the SDK's launcher,
 * the player activity and its pager), plays its clip, served by a server on this machine, in both
 * designs. (One test: the SDK starts once a test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlayerFragmentTest {

    private val clips = mutableListOf<String>()
    private val server: MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path == "/graphql" -> MockResponse().setBody(feed())
                request.path.orEmpty().endsWith(".wav") -> {
                    synchronized(clips) { clips += request.path!! }
                    MockResponse().setBody(wav()).setHeader("Content-Type", "audio/wav")
                }
                else -> MockResponse().setBody("{}")
            }
        }
        start()
    }

    private fun feed(): String = """{"data":{"feed":{"edges":[{"node":{"__typename":"Video","id":"clip-1",
        "caption":"Clip clip-1","engagementUrl":"https://e/1","thumbnailUrl":"https://t/1.jpg",
        "requiresAccessCode":false,"share":{"shareLink":"https://share.example/v/clip-1"},"width":720,
        "height":1280,"videoFiles":[{"fileUrl":"${server.url("/clip-1.wav")}","format":"mp4","id":"f1"}]}}],
        "pageInfo":{"endCursor":"c1","hasNextPage":false}}}}"""

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aVideoPagePlaysItsClipInViewInBothDesigns() {
        val activity = openPlayerOnLink(server, "https://share.example/v/clip-1")
        val page = activity.pagerFragment()!!.childFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single()
        // the page in view starts its clip
        idleUntil { page.player.getCurrentPosition() > 0 }
        assertEquals(listOf("/clip-1.wav"), synchronized(clips) { clips.distinct() })
        activity.finish()

        FireworkSdk.videoPlayerVersion = FwVideoPlayerVersion.V2
        val activityV2 = openPlayerOnLink(server, "https://share.example/v/clip-1")
        val pageV2 = activityV2.pagerFragment()!!.childFragmentManager.fragments.filterIsInstance<VideoPlayerFragmentV2>().single()
        idleUntil { pageV2.player.getCurrentPosition() > 0 }
        // the title bar shows the clip's caption; no "made with AI" label for a clip that is not
        assertTrue(pageV2.titleView.isVisible)
        assertEquals("Clip clip-1", (pageV2.titleView.getChildAt(0) as android.widget.TextView).text.toString())
        assertFalse(pageV2.madeWithAi.isVisible)

        // a page kept without its view, as on a back stack, outlives a talkback switch
        activityV2.pagerFragment()!!.childFragmentManager.beginTransaction().detach(pageV2).commitNow()
        shadowOf(activityV2.getSystemService(AccessibilityManager::class.java)).setTouchExplorationEnabled(true)
    }
}
