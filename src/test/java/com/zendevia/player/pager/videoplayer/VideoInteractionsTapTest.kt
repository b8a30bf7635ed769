package com.zendevia.player.pager.videoplayer

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A video's poll and a video's question on the player's pages, opened on a share link as the program
 * opens it, in both designs: each shows inside the window; a tap at an option's centre votes and the
 * tally shows; a tap at the answer field's centre reaches it, the typed answer reaches the server and
 * the question closes; the next video, with neither, shows neither. (One test: the SDK starts once a
 * test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoInteractionsTapTest {

    /** Each answer the server took: the interaction's id and the answer's value. */
    private val answers = CopyOnWriteArrayList<Pair<String, String>>()

    private val server: MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path == "/graphql" -> MockResponse().setBody(feed(request.body.readUtf8()))
                    path.endsWith(".wav") -> MockResponse().setBody(wav(20)).setHeader("Content-Type", "audio/wav")
                    path == "/oauth/token" -> MockResponse()
                        .setBody("""{"access_token":"a1","refresh_token":"r1","token_expires_in":3600,"refresh_token_expires_in":86400}""")
                    path.endsWith("/submit_response") -> {
                        answers += path.split("/")[3] to JSONObject(request.body.readUtf8()).getString("value")
                        MockResponse().setBody("""{"tally":{"Red":3,"Blue":1,"total":4}}""")
                    }
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        start()
    }

    private fun video(id: String, interaction: String) = """{"node":{"__typename":"Video","id":"$id","caption":"Clip $id",
        "duration":20.0,"engagementUrl":"https://e/$id","thumbnailUrl":"https://t/$id.jpg","requiresAccessCode":false,
        "interactions":[$interaction],"share":{"shareLink":"https://share.example/v/$id"},"width":720,"height":1280,
        "videoFiles":[{"fileUrl":"${server.url("/$id.wav")}","format":"mp4","id":"f$id"}]}}"""

    // The link's feed (a1… for the first design, b1… for the second): a video with a poll, one with a question, one with neither.
    private fun feed(query: String): String {
        val x = if (query.contains("share.example/v/b1")) "b" else "a"
        val poll = """{"__typename":"Poll","id":"p$x","prompt":"Which colour?","options":[{"text":"Red"},{"text":"Blue"},{"text":"Black"}]}"""
        val question = """{"__typename":"Question","id":"q$x","prompt":"What next?","collectEmail":false}"""
        return """{"data":{"feed":{"edges":[${video("${x}1", poll)},${video("${x}2", question)},${video("${x}3", "")}],
            "pageInfo":{"endCursor":"c","hasNextPage":false}}}}"""
    }

    @After
    fun tearDown() = server.shutdown()

    private fun View.rectInWindow() = IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    private fun assertInsideWindow(view: View) {
        val window = view.rootView
        assertTrue("$view in a ${window.width}x${window.height} window", view.showsSomething() && Rect(0, 0, window.width, window.height).contains(view.rectInWindow()))
    }

    private fun voteAnswerAndPass(activity: PlayerActivity, x: String, options: Int, isV1: Boolean) {
        // the poll: a tap at its first option's centre votes (the others then send nothing), and the tally shows
        val first = activity.playingPage("${x}1")
        val poll = first.findViewById<ViewGroup>(R.id.pollView)
        val list = poll.findViewById<RecyclerView>(options)
        idleUntil { list.isShown && list.childCount == 3 }
        assertInsideWindow(poll)
        // the video paused, its play button shows over the page's centre: a tap at each option's centre reaches the option
        first.findViewById<View>(R.id.video_player_view).performClick()
        idleUntil { first.findViewById<View>(R.id.btn_play_pause).showsSomething() }
        for (i in 0 until list.childCount) tapCentre(list.getChildAt(i))
        idleUntil { answers.isNotEmpty() }
        assertEquals(listOf("p$x" to "Red"), answers)
        // the tally shows beside the option's text
        val texts = { (list.getChildAt(0) as? ViewGroup)?.descendants?.filterIsInstance<TextView>()?.filter { it.showsSomething() }?.toList().orEmpty() }
        idleUntil { texts().any { it.text.startsWith("75") } }
        val text = texts().single { it.text == "Red" }
        val share = texts().single { it.text.startsWith("75") }
        assertFalse("the tally lies over the option's text", Rect.intersects(text.rectInWindow(), share.rectInWindow()))
        answers.clear()

        // the question: a tap at its field's centre reaches it; the typed answer is sent, and the question closes
        first.tapNext()
        val question = activity.playingPage("${x}2").findViewById<ViewGroup>(R.id.questionView)
        val field = question.findViewById<EditText>(R.id.answer)
        idleUntil { field.isShown }
        assertInsideWindow(field)
        tapCentre(field)
        assertTrue("the field took no tap", field.isFocused)
        field.setText("More watches")
        // the soft keyboard opens over the window's lower half (what the window sees of the display ends there):
        // the answer's button shows, V1's Send and V2's Submit; a tap at its centre sends the answer
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val height = ShadowDisplay.getDefaultDisplay().height
        display.setHeight(height / 2)
        question.rootView.requestLayout()
        val button = question.findViewById<View>(if (isV1) R.id.send else R.id.submit)
        idleUntil { button.isShown && button.isEnabled }
        assertTrue("no word on $button", (button as TextView).text.isNotBlank())
        assertFalse("the button lies over the field", Rect.intersects(button.rectInWindow(), field.rectInWindow()))
        tapCentre(button)
        display.setHeight(height)
        idleUntil { answers.isNotEmpty() }
        assertEquals(listOf("q$x" to "More watches"), answers)
        idleUntil { !question.showsSomething() }
        assertFalse("the answered question stays", question.showsSomething())
        answers.clear()

        // a video with neither shows neither
        activity.playingPage("${x}2").tapNext()
        val third = activity.playingPage("${x}3")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("a poll shows", third.findViewById<View>(R.id.pollView).showsSomething())
        assertFalse("a question shows", third.findViewById<View>(R.id.questionView).showsSomething())
        activity.finish()
    }

    @Test
    fun aVideosPollAndQuestionTakeTheirTapsAndReachTheServerInBothDesigns() {
        // the clips here end at once: the host keeps each playing
        val options = ViewOptions.Builder().playerOption(PlayerOption.Builder().autoPlayOnComplete(false).build()).build()
        voteAnswerAndPass(openPlayerOnLink(server, "https://share.example/v/a1", options), "a", R.id.optionsRecyclerView, isV1 = true)
        FireworkSdk.videoPlayerVersion = FwVideoPlayerVersion.V2
        voteAnswerAndPass(openPlayerOnLink(server, "https://share.example/v/b1", options), "b", R.id.poll_recycler_view, isV1 = false)
    }
}
