/*
 * Starts MainActivity under the console and calls init on the live stream channel. It then invokes
 * the listeners the bridge set on the SDK's LivestreamImpl directly, as the player would, and
 * reads what was printed toward Dart. It covers a poll answer, a link tap once Dart enables custom
 * link handling, and turning the terms-and-conditions listener on and off. Each enable call sets a
 * listener on the livestream object and false clears it again, which the null checks follow.
 */
package com.torbedex.bridge.flutter.handler

import com.samsung.ecomm.global.shop_app.MainActivity
import com.torbedex.bridge.flutter.BridgeConsole
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.sdk.FireworkSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live stream module's channel, played from the Dart side; the interactions come from the SDK's livestream. */
@RunWith(RobolectricTestRunner::class)
class FWLiveStreamModuleHandlerTest {
    private val dart = BridgeConsole()
    /**
     * A live video's info passed to every listener; its VideoType.Livestream.Live becomes
     * "liveStreamStatus":"live" in the event sent to Dart.
     */
    private val videoInfo = VideoInfo(
        id = "ls-1", caption = "Launch", duration = 0.0, badge = null, playerHeight = null, playerWidth = null,
        hasCta = false, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = "ch-1",
        playlistId = null, feedId = "feed-1", videoType = VideoType.Livestream.Live,
    )

    @Before
    fun start() = dart.start(MainActivity::class.java)

    private fun run(line: String) = dart.run(line)

    /**
     * The listener properties read below belong to LivestreamImpl, so the cast fails if the SDK
     * holds another implementation.
     */
    private fun livestream() = FireworkSdk.livestream as LivestreamImpl

    @Test
    fun interactionsAndTheTapsDartTakesAreSentToDart() {
        assertTrue(run("call $CHANNEL init").contains("reply $CHANNEL null"))
        // Drops init's reply, so the next idle() holds only the poll event.
        dart.reset()
        // the SDK goes on with the vote itself
        assertFalse(livestream().interactionListener!!.onUserSelectOptionForPoll(videoInfo, Livestream.PollInteraction("Red or blue?")))
        // idle() runs the main looper before reading, so events posted to the main thread show up
        // as well.
        var printed = dart.idle()
        assertTrue(printed, printed.contains("todart $CHANNEL onLiveStreamEvent"))
        // The poll's question text is sent as its id.
        assertTrue(printed, printed.contains("\"eventName\":\"userDidAnswerPoll\"") && printed.contains("\"id\":\"Red or blue?\""))
        assertTrue(printed, printed.contains("\"liveStreamStatus\":\"live\""))

        // the SDK opens a link itself until Dart takes the taps
        assertNull(livestream().linkClickListener)
        run("call $CHANNEL setCustomLinkInteractionClickEnabled true")
        dart.reset()
        // The listener is only non-null after the enable call above; !! would throw otherwise.
        livestream().linkClickListener!!.onLinkClick("Shop", "https://shop.test/l", videoInfo)
        printed = dart.idle()
        assertTrue(printed, printed.contains("todart $CHANNEL onCustomLinkInteractionClick") && printed.contains("\"url\":\"https://shop.test/l\""))

        run("call $CHANNEL setCustomQuestionTermsAndConditionsClickEnabled true")
        assertTrue(livestream().questionTermsAndConditionsClickListener != null)
        run("call $CHANNEL setCustomQuestionTermsAndConditionsClickEnabled false")
        // false clears the listener again instead of leaving one in place.
        assertNull(livestream().questionTermsAndConditionsClickListener)
    }

    private companion object {
        const val CHANNEL = "fw.fondor.channel/live_stream_module"
    }
}
