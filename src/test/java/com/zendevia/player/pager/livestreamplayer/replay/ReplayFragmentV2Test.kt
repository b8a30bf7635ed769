package com.zendevia.player.pager.livestreamplayer.replay

import android.view.View
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.texts
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the livestream player's second design, a replayed livestream's share link opens its V2 replay page as the
 * program opens it: the page loads and plays the replay and shows its replay states.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplayFragmentV2Test {

    private val live = LivestreamServer(status = "REPLAY")

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun aReplaysLinkOpensItsV2ReplayPageWhichLoadsAndPlaysTheReplay() {
        FireworkSdk.livestreamPlayerVersion = FwLivestreamPlayerVersion.V2
        val page = live.openPage<ReplayFragmentV2>()
        idleUntil { page.isResumed && REPLAY_PATHS.all { it in live.paths } }
        assertTrue(live.paths.toString(), REPLAY_PATHS.all { it in live.paths })
        val view = page.requireView()
        fun visibility(id: Int) = view.findViewById<View>(id).visibility
        // a replay: the caption, no live badge, no viewer count; the detail says AIGC: the label shows
        assertTrue(page.texts().toString(), "Spring drop" in page.texts())
        assertEquals(View.GONE, visibility(com.zendevia.player.common.R.id.fw_player_common__live))
        assertEquals(View.GONE, visibility(R.id.viewer_count))
        assertEquals(View.VISIBLE, visibility(R.id.tv_made_with_ai))
        // the only element of the feed is both first and last: neither arrow shows
        assertEquals(View.GONE, visibility(com.zendevia.player.common.R.id.img_arrow_prev_video_vertical))
        assertEquals(View.GONE, visibility(com.zendevia.player.common.R.id.img_arrow_next_video_vertical))
    }
}
