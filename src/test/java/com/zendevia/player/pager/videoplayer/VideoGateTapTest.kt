package com.zendevia.player.pager.videoplayer

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.openPlayerOnLink
import com.zendevia.player.pager.playingPage
import com.zendevia.player.pager.showsSomething
import com.zendevia.player.pager.tapNext
import com.zendevia.player.wav
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwVideoPlayerVersion
import com.zendevia.viewoptions.PlayerOption
import com.zendevia.viewoptions.ViewOptions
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
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The access-code gate on the player's pages, opened on a share link as the program opens it, in both
 * designs: a video that needs a code shows the gate over its page, with words on its label and
 * button; a tap at the field's centre reaches it, a code the server refuses (400) shows the error and
 * keeps the gate, the code it takes removes it; the next video, which needs none, shows no gate.
 * (One test: the SDK starts once a test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoGateTapTest {

    /** Each code the server was asked about: the video's id and the code. */
    private val checks = CopyOnWriteArrayList<Pair<String, String?>>()

    private val server: MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                val path = url.encodedPath
                return when {
                    path == "/graphql" -> MockResponse().setBody(feed(request.body.readUtf8()))
                    path.endsWith(".wav") -> MockResponse().setBody(wav(20)).setHeader("Content-Type", "audio/wav")
                    request.method == "POST" && path.endsWith("/access") -> {
                        val code = url.queryParameter("access_code")
                        checks += path.split("/")[3] to code
                        if (code == "1234") MockResponse().setBody("{}") else MockResponse().setResponseCode(400)
                    }
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        start()
    }

    private fun video(id: String, gated: Boolean) = """{"node":{"__typename":"Video","id":"$id","caption":"Clip $id",
        "duration":20.0,"engagementUrl":"https://e/$id","thumbnailUrl":"https://t/$id.jpg","requiresAccessCode":$gated,
        "share":{"shareLink":"https://share.example/v/$id"},"width":720,"height":1280,
        "videoFiles":[{"fileUrl":"${server.url("/$id.wav")}","format":"mp4","id":"f$id"}]}}"""

    // The link's feed (g1… for the first design, h1… for the second: an unlock holds for the SDK's session).
    private fun feed(query: String): String {
        val x = if (query.contains("share.example/v/h1")) "h" else "g"
        return """{"data":{"feed":{"edges":[${video("${x}1", true)},${video("${x}2", false)}],
            "pageInfo":{"endCursor":"c","hasNextPage":false}}}}"""
    }

    @After
    fun tearDown() = server.shutdown()

    private fun unlockAndPass(activity: PlayerActivity, x: String) {
        val first = activity.playingPage("${x}1")
        val gate = first.findViewById<View>(R.id.gatewayContainer)
        idleUntil { gate.showsSomething() }
        // the gate covers the page
        assertEquals(first.width to first.height, gate.width to gate.height)
        val label = first.findViewById<TextView>(R.id.tvLabel)
        val enter = first.findViewById<Button>(R.id.btnEnter)
        assertTrue("label '${label.text}'", label.showsSomething() && label.text.isNotBlank())
        assertTrue("button '${enter.text}'", enter.text.isNotBlank())

        val code = first.findViewById<EditText>(R.id.etAccessCode)
        tapCentre(code)
        assertTrue("the field took no tap", code.isFocused)
        code.setText("0000")
        tapCentre(enter)
        idleUntil { code.error != null }
        assertEquals("Wrong access code", code.error?.toString())
        assertTrue(gate.showsSomething())

        code.setText("1234")
        tapCentre(enter)
        idleUntil { !gate.isShown }
        assertFalse("the gate stays", gate.isShown)
        assertEquals(listOf("${x}1" to "0000", "${x}1" to "1234"), checks)
        checks.clear()

        // the next video needs no code: nothing of the gate shows
        first.tapNext()
        val second = activity.playingPage("${x}2")
        val shown = listOf(R.id.gatewayContainer, R.id.ivLock, R.id.tvLabel, R.id.etAccessCode, R.id.btnEnter, R.id.progress)
            .map { second.findViewById<View>(it) }.filter { it.showsSomething() }
        assertEquals(emptyList<View>(), shown)
        activity.finish()
    }

    @Test
    fun theGateShowsWhereACodeIsNeededAndTheRightCodeRemovesItInBothDesigns() {
        // the clips here end at once: the host keeps each playing
        val options = ViewOptions.Builder().playerOption(PlayerOption.Builder().autoPlayOnComplete(false).build()).build()
        unlockAndPass(openPlayerOnLink(server, "https://share.example/v/g1", options), "g")
        FireworkSdk.videoPlayerVersion = FwVideoPlayerVersion.V2
        unlockAndPass(openPlayerOnLink(server, "https://share.example/v/h1", options), "h")
    }
}
