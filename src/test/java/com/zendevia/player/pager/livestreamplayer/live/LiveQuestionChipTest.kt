/*
 * Opens one second-design live page on a LivestreamServer, enters it, has the host highlight a
 * question, then closes and reopens the question by taps, checking what shows after each step.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import android.view.ViewGroup
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.showsInWindow
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On the second design's live page, a question the viewer closes folds to its chip, which opens it again on a tap
 * at the chip's centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveQuestionChipTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aClosedQuestionOpensAgainFromItsChip() {
        // Set before the page opens; this SDK state lasts for the test JVM.
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val view = live.openPage<LiveFragmentV2>().requireView()
        // Entering comes before any host frame is pushed; the default interactions carry q-1,
        // whose prompt is checked below.
        live.enter(view)
        live.push("highlight_entity", mapOf("entity_id" to "q-1", "entity_type" to "question"))
        val question = view.findViewById<ViewGroup>(R.id.questionView)
        assertTrue(question.showsInWindow("What should we show next?"))
        tapCentre(question.findViewById(R.id.close))
        // isShown is false when the prompt or any ancestor is hidden, so this holds however the
        // card folds.
        assertFalse(question.findViewById<View>(R.id.prompt).isShown)
        tapCentre(view.findViewById(R.id.question_mini_view))
        assertTrue(question.showsInWindow("What should we show next?"))
    }
}
