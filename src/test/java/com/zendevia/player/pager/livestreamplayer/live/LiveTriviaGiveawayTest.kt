/*
 * Drives second-design live pages on a LivestreamServer, one page per class, as the host
 * highlights a trivia giveaway and later announces its winners. The answer test taps its way from
 * the mini view through an option and the email field to submit. It then checks the request path
 * the server recorded rather than a channel frame. The winners test widens the giveaway to two
 * winners in the interactions it enters with and pushes the winners on the unhighlight frame. It
 * advances the main looper between draws before reading the list.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.showsInWindow
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * On the second design's live page, a trivia giveaway the host sends and highlights opens from its mini view inside the window;
 * the viewer's answer (an option, the email field and submit each tapped at its centre) reaches the server and the page shows it entered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveTriviaGiveawayTest {

    /**
     * A new server per test, since JUnit builds a new instance for each test method; tearDown
     * shuts it down even when the test fails.
     */
    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aHighlightedTriviaGiveawayTakesTheViewersAnswerAndShowsItEntered() {
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val view = live.openPage<LiveFragmentV2>().requireView()
        live.enter(view)
        live.push("highlight_entity", mapOf("entity_id" to "t-1", "entity_type" to "trivia_giveaway_questions"))
        val mini = view.findViewById<View>(R.id.trivia_giveaway_mini_view)
        // The trivia opens from its mini view, so the tap waits until that view shows.
        idleUntil { mini.isShown }
        tapCentre(mini)
        val trivia = view.findViewById<ViewGroup>(R.id.triviaGiveawayView)
        assertTrue(trivia.showsInWindow("Capital of France?"))
        // single fails if no text view, or more than one, reads Paris.
        tapCentre(trivia.descendants.single { it is TextView && it.text == "Paris" })
        idleUntil { trivia.findViewById<View>(R.id.enter_email_container).isShown }
        val email = trivia.findViewById<EditText>(R.id.email)
        tapCentre(email)
        // Two checks: the tap focused the field, and the shadowed input method reports the
        // keyboard open.
        assertTrue(email.isFocused && shadowOf(email.context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        email.setText("ann@example.com")
        tapCentre(trivia.findViewById(R.id.submit))
        // The answer goes out as an HTTP request, so it is looked for in live.paths, not in
        // live.frames.
        idleUntil { "/api/interactions/t-1/submit_response" in live.paths }
        assertTrue(live.paths.toString(), "/api/interactions/t-1/submit_response" in live.paths)
        assertTrue(trivia.showsInWindow("You entered as"))
    }
}

/** On the same page, each winner the host announces for a trivia giveaway of two winners is listed with its own place (its own class: the SDK's state lasts for the test JVM). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveTriviaGiveawayWinnersTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aTriviaGiveawayWithTwoWinnersListsEachWithItsOwnPosition() {
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val view = live.openPage<LiveFragmentV2>().requireView()
        // replace leaves the string unchanged if that exact pair is missing, and the test would
        // then run with one winner.
        live.enter(view, LivestreamServer.INTERACTIONS.replace("\"giveaway_winners_count\":1", "\"giveaway_winners_count\":2"))
        live.push("highlight_entity", mapOf("entity_id" to "t-1", "entity_type" to "trivia_giveaway_questions"))
        val mini = view.findViewById<View>(R.id.trivia_giveaway_mini_view)
        idleUntil { mini.isShown }
        tapCentre(mini)
        live.push("unhighlight_entity", mapOf("entity_id" to "t-1", "entity_type" to "trivia_giveaway", "winners" to listOf("Ann", "Bob")))
        val trivia = view.findViewById<ViewGroup>(R.id.triviaGiveawayView)
        val winner = trivia.findViewById<View>(R.id.winner)
        idleUntil { winner.isShown }
        val canvas = Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888))
        // Three rounds, each a draw followed by 3 s of main-looper time, 9 s in all.
        repeat(3) { winner.draw(canvas); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) } // the draw's frames
        val rows = trivia.findViewById<ViewGroup>(R.id.winner_list).descendants.filterIsInstance<TextView>()
        // The places follow the order of the pushed winners list.
        assertEquals(listOf("1. Ann", "2. Bob"), rows.map { it.text.toString() }.toList())
    }
}
