package com.zendevia.player.pager.livestreamplayer.live

import android.os.Looper
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A Phoenix-style channel of this machine for the live screens: it answers every frame "ok", keeps
 * the socket and the join ref and topic of the join, and serves live-1's chat history (one host
 * message) with no private messages.
 */
internal class LiveChannelServer {
    val server = MockWebServer()
    @Volatile var socket: WebSocket? = null
    @Volatile var joined: Pair<Any?, String>? = null

    private val phoenix = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JSONArray(text)
            val reply = JSONObject(mapOf("status" to "ok", "response" to JSONObject()))
            webSocket.send(JSONArray(listOf(frame.opt(0), frame.opt(1), frame.getString(2), "phx_reply", reply)).toString())
            if (frame.getString(3) == "phx_join") {
                socket = webSocket
                joined = frame.opt(0) to frame.getString(2)
            }
        }
    }

    private val history = JSONObject(mapOf("entries" to JSONArray(listOf(JSONObject(mapOf(
        "id" to "m-0", "status" to "approved", "elapsed_time" to 1.0, "username" to "Studio", "user_type" to "host",
        "text" to "Welcome to the show", "private_thread_owner_id" to "0",
    ))))))

    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                when (request.requestUrl?.encodedPath) {
                    "/socket/websocket" -> MockResponse().withWebSocketUpgrade(phoenix)
                    "/api/live_streams/live-1/messages" -> MockResponse().setBody(history.toString())
                    "/api/live_streams/live-1/private_messages" -> MockResponse().setBody("""{"entries": []}""")
                    else -> MockResponse().setResponseCode(404)
                }
        }
        server.start()
    }
}

/** Runs the main looper, 100 ms of clock at a time, until [done] holds; fails after ten seconds. */
internal fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
