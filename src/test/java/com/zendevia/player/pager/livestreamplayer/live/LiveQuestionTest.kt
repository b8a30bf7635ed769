package com.zendevia.player.pager.livestreamplayer.live

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.showsInWindow
import com.zendevia.player.pager.livestreamplayer.texts
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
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

/**
 * On a live page of either design, the question the host highlights shows inside the window; a tap at its field's
 * centre reaches it, the typed answer (sent by a tap at its button's centre, over the open keyboard) reaches the
 * server as an `interact` frame, and the answered state shows: the first design's card empties, the second's shows
 * Sent.
 */
private fun LivestreamServer.answers(answer: String, button: Int, isV1: Boolean, open: () -> Fragment) {
    val page = open()
    val view = page.requireView()
    enter(view)
    push("highlight_entity", mapOf("entity_id" to "q-1", "entity_type" to "question"))
    val question = view.findViewById<ViewGroup>(R.id.questionView)
    assertTrue(question.showsInWindow("What should we show next?"))
    val field = question.findViewById<EditText>(R.id.answer)
    tapCentre(field)
    assertTrue("the field took no tap", field.isFocused)
    // the soft keyboard opens over the window's lower half
    val display = shadowOf(ShadowDisplay.getDefaultDisplay())
    val height = ShadowDisplay.getDefaultDisplay().height
    display.setHeight(height / 2)
    view.rootView.requestLayout()
    shadowOf(Looper.getMainLooper()).idle() // the page hears the keyboard open, then the viewer types
    field.setText(answer)
    val send = question.findViewById<View>(button)
    idleUntil { send.isShown && send.isEnabled }
    assertFalse("the button lies over the field", Rect.intersects(rectOf(send), rectOf(field)))
    tapCentre(send)
    display.setHeight(height)
    idleUntil { frames.any { "\"interact\"" in it && answer in it } }
    assertTrue(frames.toString(), frames.any { "\"interact\"" in it && "q-1" in it && answer in it })
    if (isV1) {
        idleUntil { question.texts().isEmpty() }
        assertEquals(listOf<String>(), question.texts())
    } else {
        assertTrue(question.showsInWindow("Sent"))
    }
    page.requireActivity().finish()
}

private fun rectOf(view: View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveQuestionTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aHighlightedQuestionTakesAnAnswerThatReachesTheServer() {
        live.answers("More watches", R.id.send, isV1 = true) { live.openPage<LiveFragment>() }
    }
}

/** The second design's page (its own class: the SDK's state lasts for the test JVM, which surefire forks per class). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveQuestionV2Test {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aHighlightedQuestionTakesAnAnswerThatReachesTheServer() {
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        live.answers("Fewer watches", R.id.submit, isV1 = false) { live.openPage<LiveFragmentV2>() }
    }
}

/**
 * On the first design's live page, a question the host highlights just after the viewer answered the last one
 * stays on the card once the answer's Sent wait is over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveQuestionAfterAnswerTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aQuestionHighlightedRightAfterAnAnswerStaysShown() {
        val next = """{"interaction_type":"question","id":"q-2","prompt":"Which size next?","collect_email":"optional"}"""
        val view = live.openPage<LiveFragment>().requireView()
        live.enter(view, LivestreamServer.INTERACTIONS + "," + next)
        live.push("highlight_entity", mapOf("entity_id" to "q-1", "entity_type" to "question"))
        val question = view.findViewById<ViewGroup>(R.id.questionView)
        assertTrue(question.showsInWindow("What should we show next?"))
        val field = question.findViewById<EditText>(R.id.answer)
        tapCentre(field)
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val height = ShadowDisplay.getDefaultDisplay().height
        display.setHeight(height / 2)
        view.rootView.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        field.setText("Boots")
        val send = question.findViewById<View>(R.id.send)
        idleUntil { send.isShown && send.isEnabled }
        tapCentre(send)
        display.setHeight(height)
        idleUntil { live.frames.any { "\"interact\"" in it && "Boots" in it } }
        live.push("highlight_entity", mapOf("entity_id" to "q-2", "entity_type" to "question"))
        assertTrue(question.showsInWindow("Which size next?"))
        // the answer's Sent wait (3 s) ends; the new question stays
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        assertTrue(question.texts().toString(), "Which size next?" in question.texts())
    }
}
