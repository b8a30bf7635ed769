package com.zendevia.player.pager.livestreamplayer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.common.player.ShareButtonPosition
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.live.LiveFragment
import com.zendevia.player.pager.livestreamplayer.live.LiveFragmentV2
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import com.zendevia.viewoptions.PlayerOption
import com.zendevia.viewoptions.ViewOptions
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
 * this machine, in both designs: a viewer's taps at the centres of its controls reach them. (One
 * test: the SDK starts once a test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivestreamPageTapTest {

    private val live = LivestreamServer()

    @After
    fun tearDown() = live.server.shutdown()

    private val options = ViewOptions.Builder().playerOption(PlayerOption.Builder().shareButtonPosition(ShareButtonPosition.MAIN_VIDEO_VIEW).build()).build()

    private fun tapTheControls(page: Fragment, send: Int) {
        val root = page.requireView() as ViewGroup
        fun <T : View> view(id: Int): T = root.findViewById(id)
        // Out of the story block, the viewer taps the enter button to enter the livestream; then the chat shows.
        live.enter(root, null)
        idleUntil { view<View>(R.id.et_chat_input).isShown }

        // The caption shows at its width.
        val title = (view<ViewGroup>(R.id.title)).descendants.filterIsInstance<TextView>().single()
        assertEquals("Spring drop", title.text.toString())
        assertTrue("title ${title.width} px", title.width >= title.paint.measureText(title.text.toString()))

        // The chat input takes the tap (focus), then its send hands the typed message to the channel.
        val input = view<EditText>(R.id.et_chat_input)
        tapCentre(input)
        assertTrue(input.hasFocus())
        input.setText("Is it waterproof?")
        live.frames.clear()
        tapCentre(view(send))
        idleUntil { live.frames.any { "Is it waterproof?" in it } }
        assertTrue(live.frames.toString(), live.frames.any { "Is it waterproof?" in it })

        // Share hands the stream's link to the system's chooser.
        tapCentre(view(R.id.share_button))
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)

        // Close closes the player.
        val activity = page.requireActivity()
        tapCentre(view(R.id.close))
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aViewerTapsTheLivePagesControlsInBothDesigns() {
        tapTheControls(live.openPage<LiveFragment>(options), R.id.tv_send_message)
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        tapTheControls(live.openPage<LiveFragmentV2>(options), R.id.iv_send_message)
    }
}
