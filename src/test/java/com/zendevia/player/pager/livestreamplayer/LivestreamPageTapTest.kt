package com.zendevia.player.pager.livestreamplayer

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.common.player.ShareButtonPosition
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.live.LiveFragment
import com.zendevia.player.pager.openPlayerOnLink
import com.zendevia.player.pager.pagerFragment
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.TorbeDexConfig
import com.zendevia.videofeed.pointSdkAt
import com.zendevia.viewoptions.PlayerOption
import com.zendevia.viewoptions.ViewOptions
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A live livestream's page, opened on its share link as the program opens it, against a server of
 * this machine (the feed, the stream's chat channel and endpoints): a viewer's taps at the centres of
 * its controls reach them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LivestreamPageTapTest {

    private val frames = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/graphql" -> MockResponse().setBody(FEED)
                "/socket/websocket" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    // a Phoenix channel: every frame is answered "ok"
                    override fun onMessage(webSocket: WebSocket, text: String) {
                        synchronized(frames) { frames += text }
                        val frame = JSONArray(text)
                        val ok = JSONObject(mapOf("status" to "ok", "response" to JSONObject()))
                        webSocket.send(JSONArray(listOf(frame.opt(0), frame.opt(1), frame.getString(2), "phx_reply", ok)).toString())
                    }
                })
                "/api/live_streams/live-1/messages", "/api/live_streams/live-1/private_messages" ->
                    MockResponse().setBody("""{"entries":[]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aViewerTapsTheLivePagesControls() {
        val options = ViewOptions.Builder().playerOption(PlayerOption.Builder().shareButtonPosition(ShareButtonPosition.MAIN_VIDEO_VIEW).build()).build()
        // The app starts the SDK with the IVS livestream player (SamsungApp); the launcher's start then finds it started.
        pointSdkAt(server)
        val app = RuntimeEnvironment.getApplication()
        FireworkSdk.init(TorbeDexConfig.Builder(app).clientId("client-1").addLivestreamPlayerInitializer(SingleHostLivestreamPlayerInitializer()).build())
        val activity = openPlayerOnLink(server, "https://share.example/l/live-1", options)
        val page = activity.pagerFragment()!!.childFragmentManager.fragments.filterIsInstance<LiveFragment>().single()
        val root = page.requireView() as ViewGroup
        fun <T : View> view(id: Int): T = root.findViewById(id)
        // Out of the story block, the viewer taps to enter the livestream; then the chat shows.
        idleUntil { view<View>(R.id.tapToEnter).isShown }
        tapCentre(view(R.id.tapToEnter))
        idleUntil { view<View>(R.id.et_chat_input).isShown }

        // The caption shows at its width.
        val title = (view<ViewGroup>(R.id.title)).descendants.filterIsInstance<TextView>().single()
        assertEquals("Spring drop live", title.text.toString())
        assertTrue("title ${title.width} px", title.width >= title.paint.measureText(title.text.toString()))

        // The chat input takes the tap (focus), then its send hands the typed message to the channel.
        val input = view<EditText>(R.id.et_chat_input)
        tapCentre(input)
        assertTrue(input.hasFocus())
        input.setText("Is it waterproof?")
        tapCentre(view(R.id.tv_send_message))
        idleUntil { synchronized(frames) { frames.any { "Is it waterproof?" in it } } }
        assertTrue(frames.toString(), frames.any { "Is it waterproof?" in it })

        // Share hands the stream's link to the system's chooser.
        tapCentre(view(R.id.share_button))
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)

        // Close closes the player.
        tapCentre(view(R.id.close))
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    private companion object {
        val FEED = """{"data":{"feed":{"edges":[{"node":{"__typename":"Livestream","id":"live-1","caption":"Spring drop live",
            "status":"ACTIVE","actionUrl":"https://a/live-1","announcement":null,"playbackUrl":"https://live.example/live-1.m3u8",
            "scheduledAt":"2026-01-01T12:00:00Z","startedAt":"2026-01-01T12:01:00Z","aspectRatio":"9:16","replayEnabled":false,
            "requiresAccessCode":false,"share":{"shareLink":"https://share.example/l/live-1"},"providerInfo":{"name":"IVS"},
            "replay":null,"products":[],"subtitles":[],"keyMoments":[],
            "trailer":{"id":"t-1","videoType":"live_stream","engagementUrl":"https://e/t-1","thumbnailUrl":"https://t/t-1.jpg",
              "requiresAccessCode":false,"share":{"shareLink":"https://share.example/t-1"}}}}],
            "pageInfo":{"endCursor":"c1","hasNextPage":false}}}}"""
    }
}
