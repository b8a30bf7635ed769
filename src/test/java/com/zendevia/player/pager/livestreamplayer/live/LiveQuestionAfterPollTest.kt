package com.zendevia.player.pager.livestreamplayer.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.showsInWindow
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay

/**
 * On the second design's live page, a question the host highlights after a poll has ended (its sheet still up)
 * opens: the poll's sheet folds and the question stays open, so a tap at its field's centre reaches it, the answer
 * typed over the open keyboard and sent by a tap at Submit's centre reaches the server, and Sent shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveQuestionAfterPollTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aQuestionAfterAnEndedPollOpensAndTakesAnAnswer() {
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val view = live.openPage<LiveFragmentV2>().requireView()
        live.enter(view)
        live.push("highlight_entity", mapOf("entity_id" to "p-1", "entity_type" to "poll"))
        val poll = view.findViewById<ViewGroup>(R.id.pollView)
        assertTrue(poll.showsInWindow("Which colour next?"))
        live.push("unhighlight_entity", mapOf("entity_id" to "p-1", "entity_type" to "poll"))
        assertTrue(poll.showsInWindow("75.00%")) // the poll ends, its tally up
        live.push("highlight_entity", mapOf("entity_id" to "q-1", "entity_type" to "question"))
        val question = view.findViewById<ViewGroup>(R.id.questionView)
        assertTrue(question.showsInWindow("What should we show next?"))
        val field = question.findViewById<EditText>(R.id.answer)
        tapCentre(field)
        val display = shadowOf(ShadowDisplay.getDefaultDisplay()) // the soft keyboard opens over the window's lower half
        display.setHeight(ShadowDisplay.getDefaultDisplay().height / 2)
        view.rootView.requestLayout()
        shadowOf(Looper.getMainLooper()).idle() // the page hears the keyboard open, then the viewer types
        field.setText("More watches")
        val submit = question.findViewById<View>(R.id.submit)
        idleUntil { submit.isShown && submit.isEnabled }
        tapCentre(submit)
        val sent = { live.frames.any { "\"interact\"" in it && "q-1" in it && "More watches" in it } }
        idleUntil(sent)
        assertTrue(live.frames.toString(), sent())
        assertTrue(question.showsInWindow("Sent"))
    }
}
