package com.zendevia.player.pager.livestreamplayer.trailer

import com.zendevia.player.idleUntil
import com.zendevia.player.pager.livestreamplayer.LivestreamServer
import com.zendevia.player.pager.livestreamplayer.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

/**
 * An upcoming livestream's share link opens its trailer page as the program opens it: the page shows the
 * livestream's title and plays the trailer's clip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrailerFragmentTest {

    // a livestream that starts in half an hour
    private val live = LivestreamServer(status = "IDLE", scheduledAt = Instant.now().plusSeconds(1_800).toString())

    @After
    fun tearDown() = live.server.shutdown()

    @Test
    fun anUpcomingLivestreamsLinkOpensItsTrailerPageWhichPlaysTheTrailer() {
        val page = live.openPage<TrailerFragment>()
        idleUntil { page.isResumed && page.player.getCurrentPosition() > 0 }
        assertTrue(page.player.getCurrentPosition() > 0)
        assertTrue(live.paths.toString(), "/trailer-1.wav" in live.paths)
        assertTrue(page.texts().toString(), "Spring drop" in page.texts())
    }
}
