package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.showsInWindow
import com.zendevia.player.pager.livestreamplayer.texts
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On the second design's live page the channel announces the interactions and the host launches its giveaway: the viewer
 * taps its mini view, taps the email field (it takes the focus), types an email and taps the submit button; the entry
 * goes out on the channel and the page shows it entered in place of the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveGiveawayTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aLaunchedGiveawayIsEnteredOnTheLivePage() {
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val view = live.openPage<LiveFragmentV2>().requireView()
        live.enter(view)
        live.push("launch_entity", mapOf("entity_id" to "g-1", "entity_type" to "giveaway"))
        val mini = view.findViewById<View>(R.id.giveaway_mini_view)
        idleUntil { mini.isShown }
        tapCentre(mini)
        val giveaway = view.findViewById<ViewGroup>(R.id.giveawayView)
        val email = giveaway.findViewById<EditText>(R.id.email)
        idleUntil { email.isShown }
        assertTrue(giveaway.texts().toString(), "Win a jacket" in giveaway.texts())
        email.clearFocus() // the form focuses it as it opens: the tap must give it back
        tapCentre(email)
        assertTrue(email.isFocused)
        email.setText("ann@example.com")
        tapCentre(giveaway.findViewById(R.id.submit))
        assertTrue(giveaway.showsInWindow("You entered as"))
        assertTrue(giveaway.texts().toString(), giveaway.texts().none { "Win a jacket" in it })
        assertTrue(live.frames.toString(), live.frames.any { "\"interact\"" in it && "g-1" in it && "ann@example.com" in it })
    }
}
