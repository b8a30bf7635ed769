package com.zendevia.player.pager.livestreamplayer

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.openPlayerOnLink
import com.zendevia.player.pager.pagerFragment
import com.zendevia.player.wav
import com.zendevia.viewoptions.ViewOptions
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

/**
 * The video server of this machine for livestream live-1 ("Spring drop"): the feed of its share link holds it
 * as a `Livestream` node with [products] in [status] (replay enabled unless [replayEnabled] is false, starting
 * at [scheduledAt], its trailer showing [trailerProducts]); it serves its [detail] (a deal on prod-1, its
 * [INTERACTIONS]), chat history (one host message) with no private messages, the replay's [ACTIONS], the replay's
 * (12 s) and trailer's clips, and a
 * Phoenix-style channel that answers every frame "ok" and keeps the frames, the socket and the join ref and topic of
 * the join, and broadcasts a viewer's chat message back to the topic ([push]). It keeps the paths asked for;
 * anything else (pixel events) gets `{}`.
 */
internal class LivestreamServer(
    private val status: String = "ACTIVE",
    var replayEnabled: Boolean = true,
    private val scheduledAt: String = "2026-01-01T10:00:00Z",
    private val trailerProducts: String = "",
    private val products: String = "",
) {
    val server = MockWebServer()
    @Volatile var socket: WebSocket? = null
    @Volatile var joined: Pair<Any?, String>? = null
    val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val frames: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** The livestream's detail this server answers with. */
    @Volatile var detail = DETAIL

    private val phoenix = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            frames += text
            val frame = JSONArray(text)
            val reply = JSONObject(mapOf("status" to "ok", "response" to JSONObject()))
            webSocket.send(JSONArray(listOf(frame.opt(0), frame.opt(1), frame.getString(2), "phx_reply", reply)).toString())
            if (frame.getString(3) == "phx_join") {
                socket = webSocket
                joined = frame.opt(0) to frame.getString(2)
            }
            if (frame.getString(3) == "new_message") {
                push("new_message", mapOf("id" to frame.getJSONObject(4).getString("id"), "text" to frame.getJSONObject(4).getString("text"),
                    "username" to "Ann", "user_type" to "viewer", "elapsed_time" to 12.5, "inserted_at" to "2026-01-01T10:00:12Z"))
            }
        }
    }

    /** Broadcasts [event] with [payload] to the joined topic. */
    fun push(event: String, payload: Map<String, Any?>) {
        val (joinRef, topic) = joined!!
        socket!!.send(JSONArray(listOf(joinRef, null, topic, event, JSONObject(payload))).toString())
    }

    /** Once joined, taps to enter the live page [view]; then sends [interactions] (if any). */
    fun enter(view: View, interactions: String? = INTERACTIONS) {
        idleUntil { joined != null && view.findViewById<View>(R.id.tapToEnter).isShown }
        tapCentre(view.findViewById(R.id.tapToEnter))
        if (interactions != null) push("interactions", mapOf("interactions" to JSONArray("[$interactions]")))
    }

    private val history = """{"entries":[{"id":"m-0","status":"approved","elapsed_time":1.0,"username":"Studio",
        "user_type":"host","text":"Welcome to the show","private_thread_owner_id":"0","inserted_at":"2026-01-01T10:00:01Z"}]}"""

    private fun feed(): String {
        val url = { path: String -> server.url(path).toString() }
        return """{"data":{"feed":{"edges":[{"node":{"__typename":"Livestream","id":"live-1","caption":"Spring drop",
        "status":"$status","replayEnabled":$replayEnabled,"scheduledAt":"$scheduledAt","actionUrl":"",
        "aspectRatio":"9:16","providerInfo":{"name":"IVS"},"requiresAccessCode":false,"share":{"shareLink":"$LINK"},
        "keyMoments":[],"products":[$products],"subtitles":[],"playbackUrl":"${url("/live-1.m3u8")}",
        "replay":{"replayUrl":"${url("/live-1-replay.wav")}"},"trailer":{"id":"trailer-1","caption":"Trailer",
        "engagementUrl":"","thumbnailUrl":"${url("/poster.png")}","requiresAccessCode":false,"width":720,"height":1280,
        "products":[$trailerProducts],"share":{"shareLink":"$LINK"},"videoFiles":[{"fileUrl":"${url("/trailer-1.wav")}","format":"mp4","id":"f-1"}]}}}],
        "pageInfo":{"hasNextPage":false}}}}"""
    }

    private var started = false

    /** Serves live-1 (once: a page opened again, as the SDK starts once, comes to this server again). */
    fun start() {
        if (started) return
        started = true
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                paths += path
                return when (path) {
                    "/graphql" -> MockResponse().setBody(feed())
                    "/socket/websocket" -> MockResponse().withWebSocketUpgrade(phoenix)
                    "/api/live_streams/live-1/detail" -> MockResponse().setBody(detail)
                    "/api/live_streams/live-1/messages" -> MockResponse().setBody(history)
                    "/api/live_streams/live-1/private_messages" -> MockResponse().setBody("""{"entries": []}""")
                    "/api/live_streams/live-1/actions" -> MockResponse().setBody(ACTIONS)
                    "/live-1-replay.wav" -> MockResponse().setBody(wav(12)).setHeader("Content-Type", "audio/wav")
                    "/trailer-1.wav" -> MockResponse().setBody(wav()).setHeader("Content-Type", "audio/wav")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        server.start()
    }

    /**
     * Starts the SDK against this server and opens the player on live-1's share link as the program does (the
     * SDK's launcher, the player activity and its pager); gives the page of the pager.
     */
    inline fun <reified T : Fragment> openPage(viewOptions: ViewOptions = ViewOptions.Builder().build()): T {
        start()
        val activity = openPlayerOnLink(server, LINK, viewOptions)
        return activity.pagerFragment()!!.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    companion object {
        const val LINK = "https://share.example/l/live-1"
        /** The livestream's interactions: a poll, a question, a giveaway, a trivia giveaway and a link. */
        const val INTERACTIONS = """{"interaction_type":"poll","id":"p-1","prompt":"Which colour next?","options":[{"text":"Red"},
            {"text":"Blue"},{"text":"Black"}],"tally":{"Red":3,"Blue":1,"Black":0,"total":4}},{"interaction_type":"question","id":"q-1",
            "prompt":"What should we show next?","collect_email":"optional"},{"interaction_type":"giveaway","id":"g-1","prompt":"Win a jacket",
            "interaction_results":[],"giveaway_celebration_emoji":"🎉"},{"interaction_type":"trivia_giveaway","id":"t-1","prompt":"Trivia time",
            "giveaway_celebration_emoji":"🎉","giveaway_winners_count":1,"interaction_results":[],"option_sets":[{"id":"s-1","prompt":"Capital of France?",
            "options":[{"text":"Paris","is_correct":true},{"text":"Rome","is_correct":false}]}]},{"interaction_type":"link","id":"l-1",
            "prompt":"Shop the look","interactive_url":"https://shop.example/look"}"""
        const val DETAIL = """{"disabled_entities":[],"interactions":[$INTERACTIONS],"chat_in_replay_enabled":true,
            "scheduled_at":"2026-01-01T10:00:00Z","video_id":"trailer-1","content_generation_type":"aigc","deals":[{"discount_amount":"20",
            "product_id":"prod-1","product_ext_id":"ext-1","coupon_code":"SPRING","discount_type":"PERCENTAGE","deal_listing_id":"deal-1"}]}"""
        /** The replay's actions: a pin, then each interaction highlighted in turn for two seconds from the first. */
        const val ACTIONS = """{"entries":[{"action_id":"a-1","elapsed_time":2.0,"action_type":"pin_message",
            "payload":{"message_id":"m-0","text":"Doors open at ten","username":"Host"}},
            {"action_id":"a-2","elapsed_time":1.0,"action_type":"highlight_entity","payload":{"entity_id":"p-1","entity_type":"poll"}},
            {"action_id":"a-3","elapsed_time":3.0,"action_type":"unhighlight_entity","payload":{"entity_id":"p-1","entity_type":"poll"}},
            {"action_id":"a-4","elapsed_time":3.0,"action_type":"highlight_entity","payload":{"entity_id":"q-1","entity_type":"question"}},
            {"action_id":"a-5","elapsed_time":5.0,"action_type":"unhighlight_entity","payload":{"entity_id":"q-1","entity_type":"question"}},
            {"action_id":"a-6","elapsed_time":5.0,"action_type":"highlight_entity","payload":{"entity_id":"g-1","entity_type":"giveaway"}},
            {"action_id":"a-7","elapsed_time":7.0,"action_type":"unhighlight_entity","payload":{"entity_id":"g-1","entity_type":"giveaway"}},
            {"action_id":"a-8","elapsed_time":7.0,"action_type":"highlight_entity","payload":{"entity_id":"t-1","entity_type":"trivia_giveaway_answers"}},
            {"action_id":"a-9","elapsed_time":9.0,"action_type":"unhighlight_entity","payload":{"entity_id":"t-1","entity_type":"trivia_giveaway"}},
            {"action_id":"a-10","elapsed_time":9.0,"action_type":"highlight_entity","payload":{"entity_id":"l-1","entity_type":"link"}}]}"""
    }
}

/** Whether this view shows [text] whole inside the window, once the main looper has run until it does. */
internal fun ViewGroup.showsInWindow(text: String): Boolean {
    val inWindow = Rect()
    val shown = { descendants.any { it is TextView && text in it.text && it.isShown && it.getGlobalVisibleRect(inWindow) && inWindow.height() >= it.height } }
    idleUntil(shown)
    return shown()
}

/**
 * On the entered live page [view], each chat message shows inside the window as it comes: the history, the
 * viewer's (typed, sent with [send], back on the channel) and one the server pushes.
 */
internal fun LivestreamServer.showsEachChatMessage(view: View, send: Int) {
    val chat = view.findViewById<ViewGroup>(R.id.message_list_view)
    assertTrue(chat.showsInWindow("Welcome to the show"))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the viewer reads, then types
    view.findViewById<EditText>(R.id.et_chat_input).setText("Is it waterproof?")
    view.findViewById<View>(send).performClick()
    assertTrue(chat.showsInWindow("Is it waterproof?"))
    push("new_message", mapOf("id" to "m-1", "elapsed_time" to 13.0, "username" to "Studio", "user_type" to "host", "text" to "Fully"))
    assertTrue(chat.showsInWindow("Fully"))
}

/** The texts the page shows. */
internal fun Fragment.texts(): List<String> = (requireView() as ViewGroup).texts()

/** The texts this view shows. */
internal fun ViewGroup.texts(): List<String> =
    descendants.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
