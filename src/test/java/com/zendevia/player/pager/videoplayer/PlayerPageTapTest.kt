package com.zendevia.player.pager.videoplayer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.common.player.ShareButtonPosition
import com.zendevia.player.common.videoPlayer.BasePlayerFragment
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.openPlayerOnLink
import com.zendevia.player.pager.pagerFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The player's video page, opened on a share link as the program opens it, in both designs: a
 * tap at the centre of each control a viewer taps reaches that control (no other view takes it)
 * and does what the control does; the title is shown at its width. (One test: the SDK starts once
 * a test JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerPageTapTest {

    private val server: MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path == "/graphql" -> MockResponse().setBody(feed())
                request.path.orEmpty().endsWith(".wav") -> MockResponse().setBody(wav(20)).setHeader("Content-Type", "audio/wav")
                else -> MockResponse().setBody("{}")
            }
        }
        start()
    }

    // Two long clips (a seek bar shows from five minutes) with a call to action.
    private fun video(id: String) = """{"node":{"__typename":"Video","id":"$id","caption":"Setting up your watch",
        "duration":600.0,"engagementUrl":"https://e/$id","thumbnailUrl":"https://t/$id.jpg","requiresAccessCode":false,
        "callToAction":{"trackUrl":"https://t/cta","type":"shop_now","typeTranslation":"Shop now","url":"https://shop.example/$id"},
        "share":{"shareLink":"https://share.example/v/$id"},"width":720,"height":1280,
        "videoFiles":[{"fileUrl":"${server.url("/$id.wav")}","format":"mp4","id":"f$id"}]}}"""

    private fun feed() = """{"data":{"feed":{"edges":[${video("c1")},${video("c2")}],"pageInfo":{"endCursor":"c","hasNextPage":false}}}}"""

    @After
    fun tearDown() = server.shutdown()

    private fun PlayerActivity.page(index: Int): BasePlayerFragment {
        val pager = pagerFragment()!!.requireView().findViewById<ViewPager2>(R.id.pager)
        idleUntil { pager.currentItem == index }
        assertEquals(index, pager.currentItem)
        val id = listOf("c1", "c2")[index]
        lateinit var page: BasePlayerFragment
        idleUntil {
            pagerFragment()!!.childFragmentManager.fragments.filterIsInstance<BasePlayerFragment>()
                .firstOrNull { it.feedElement.id == id && it.isResumed }?.also { page = it } != null
        }
        idleUntil { page.player.getCurrentPosition() > 0 }
        return page
    }

    private fun View.find(id: Int): View = findViewById(id)

    private fun tapTheControls(activity: PlayerActivity) {
        val page = activity.page(0)
        val view = page.requireView()
        val player = page.player

        // the title: the caption at its width, not cut to a few pixels
        val title = view.find(R.id.title).let { (it as ViewGroup).getChildAt(0) as TextView }
        assertEquals("Setting up your watch", title.text.toString())
        assertTrue("title ${title.width} px", title.width >= title.paint.measureText(title.text.toString()))

        // a tap on the video pauses it; the play button then shown plays it
        tapCentre(view.find(R.id.video_player_view))
        assertFalse(player.isPlaying)
        val playButton = (view.find(R.id.btn_play_pause) as ViewGroup).getChildAt(0)
        idleUntil { playButton.isShown }
        tapCentre(playButton)
        idleUntil { player.isPlaying }
        assertTrue(player.isPlaying)
        // the bottom bar's play/pause pauses, its seek bar seeks to the middle
        tapCentre(view.find(R.id.btn_play_pause_small))
        assertFalse(player.isPlaying)
        val seekBar = view.find(R.id.seekbar) as SeekBar
        idleUntil { seekBar.max > 0 }
        tapCentre(seekBar)
        idleUntil { player.getCurrentPosition() > seekBar.max / 3 }
        assertTrue("seeked to ${player.getCurrentPosition()} of ${seekBar.max}", player.getCurrentPosition() in seekBar.max / 3..seekBar.max * 2 / 3)

        // mute
        val muted = player.isMuted
        tapCentre(view.find(R.id.mute_toggle))
        idleUntil { player.isMuted != muted }
        assertEquals(!muted, player.isMuted)

        // the call to action opens its link, share opens the share sheet
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val cta = view.find(R.id.cta)
        idleUntil { cta.isShown }
        tapCentre(cta)
        idleUntil { app.peekNextStartedActivity() != null }
        assertEquals("https://shop.example/c1", app.nextStartedActivity.dataString)
        tapCentre(view.find(R.id.share_button))
        idleUntil { app.peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, app.nextStartedActivity.action)

        // more opens the option sheet; its back button closes it
        tapCentre(view.find(R.id.more))
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }
        idleUntil { sheet()?.view?.isShown == true }
        tapCentre(sheet()!!.requireView().find(R.id.btn_back))
        idleUntil { sheet() == null }
        assertEquals(null, sheet())

        // next, then previous
        view.tapNext()
        val second = activity.page(1).requireView()
        tapCentre(listOf(R.id.img_arrow_prev_video, R.id.img_arrow_prev_video_vertical).map { second.find(it) }.single { it.isShown })
        val first = activity.page(0).requireView()

        // close
        tapCentre(first.find(R.id.close))
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTapAtAControlsCentreReachesItInBothDesigns() {
        // the host shows share on the video and keeps a clip playing when it ends (the clips here end at once)
        val options = ViewOptions.Builder().playerOption(
            PlayerOption.Builder().shareButtonPosition(ShareButtonPosition.MAIN_VIDEO_VIEW).showShareButton(true).autoPlayOnComplete(false).build(),
        ).build()
        tapTheControls(openPlayerOnLink(server, "https://share.example/v/c1", options))
        FireworkSdk.videoPlayerVersion = FwVideoPlayerVersion.V2
        tapTheControls(openPlayerOnLink(server, "https://share.example/v/c1", options))
    }
}
