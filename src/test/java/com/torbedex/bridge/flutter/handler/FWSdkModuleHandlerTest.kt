/*
 * Starts MainActivity under the console and sends calls on the SDK module channel. It reads their
 * effect straight from shared objects: FWFlutterSDK.initCalled, the player options FWConfigUtil
 * builds, and the SDK object's tracking level and livestream player version. Unknown names come
 * back as INVALID_ARGUMENT and leave the setting as it was. Playback events go through the
 * HostAppAnalyticsReporter taken from the DI scope, and reach Dart only while they are enabled.
 */
package com.torbedex.bridge.flutter.handler

import com.samsung.ecomm.global.shop_app.MainActivity
import com.torbedex.bridge.flutter.BridgeConsole
import com.torbedex.bridge.flutter.FWFlutterSDK
import com.torbedex.bridge.models.FWVideoFeedPropsModel
import com.torbedex.bridge.utils.FWConfigUtil
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FwLivestreamPlayerVersion
import com.zendevia.sdk.FwTrackingLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK module's channel, played from the Dart side. */
@RunWith(RobolectricTestRunner::class)
class FWSdkModuleHandlerTest {
    private val dart = BridgeConsole()

    @Before
    fun start() = dart.start(MainActivity::class.java)

    private fun run(line: String) = dart.run(line)

    @Test
    fun settingsFromDartReachTheSdkAndTheViewsOptions() {
        assertTrue(run("call $CHANNEL markInitCalled").contains("reply $CHANNEL null"))
        // markInitCalled sets a flag kept on FWFlutterSDK.
        assertTrue(FWFlutterSDK.initCalled)

        run("call $CHANNEL setShareBaseURL \"https://share.example.test/v\"")
        run("call $CHANNEL setCustomCTAClickEnabled true")
        val app = RuntimeEnvironment.getApplication()
        // The stored settings are checked by building view options from a default
        // FWVideoFeedPropsModel, as a new feed view would, and reading its playerOption.
        val player = FWConfigUtil.generateViewOptionsBuilder(app, FWVideoFeedPropsModel()).build().playerOption
        assertEquals("https://share.example.test/v", player.shareBaseUrl)
        // Dart enabling custom CTA clicks shows up as sdkHandleCtaButtonClick false: the two flags
        // are opposites.
        assertEquals(false, player.sdkHandleCtaButtonClick)

        assertTrue(run("call $CHANNEL setDataTrackingLevel \"essentialOnly\"").contains("reply $CHANNEL null"))
        // The Dart name "essentialOnly" maps to FwTrackingLevel.ESSENTIAL_ONLY.
        assertEquals(FwTrackingLevel.ESSENTIAL_ONLY, FireworkSdk.trackingLevel)
        run("call $CHANNEL setLivestreamPlayerDesignVersion \"v2\"")
        // The terms call comes between setting the version and checking it, and must still reply
        // null; the version is read after both.
        val terms = run("call $CHANNEL setCustomVideoQuestionTermsAndConditionsClickEnabled true")
        assertTrue(terms, terms.contains("reply $CHANNEL null"))
        assertEquals(FwLivestreamPlayerVersion.V2, FireworkSdk.livestreamPlayerVersion)
    }

    @Test
    fun unknownNamesAreRefusedAndLeaveTheSetting() {
        // Read first, because the SDK object keeps its level across tests in the same JVM, so the
        // starting value depends on what ran before.
        val before = FireworkSdk.trackingLevel
        val printed = run("call $CHANNEL setDataTrackingLevel \"some\"")
        assertTrue(printed, printed.contains("error $CHANNEL INVALID_ARGUMENT"))
        assertEquals(before, FireworkSdk.trackingLevel)
        // An empty purchase map is refused with the same error code.
        assertTrue(run("call $CHANNEL trackPurchase {}").contains("error $CHANNEL INVALID_ARGUMENT"))
    }

    @Test
    fun playbackEventsReachDartWhileEnabled() {
        // This is the reporter the SDK reports to, so calling report on it sends an event just as
        // playback would.
        val reporter = GlobalDiScope.provide(createKey("", HostAppAnalyticsReporter::class.java), ParametersHolder())
        val video = VideoInfo(
            id = "v-1", caption = "Shoes", duration = 12.0, badge = null, playerHeight = null, playerWidth = null,
            hasCta = true, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = "ch-1",
            playlistId = null, feedId = "feed-1", videoType = VideoType.ShortVideo,
        )
        run("call $CHANNEL setVideoPlaybackEventEnabled true")
        // This idle flushes what enabling queued, so the next idle's output holds only the
        // quartile event.
        run("idle")
        reporter.report(VideoAnalyticsEvent.OnFirstQuartile(video, 0.25))
        var printed = run("idle")
        assertTrue(printed, printed.contains("todart $CHANNEL onVideoPlayback"))
        assertTrue(printed, printed.contains("\"eventName\":\"firstQuartile\"") && printed.contains("\"videoId\":\"v-1\""))

        run("call $CHANNEL setVideoPlaybackEventEnabled false")
        reporter.report(VideoAnalyticsEvent.OnEnded(video, 1.0))
        printed = run("idle")
        // Once disabled, the OnEnded event prints nothing for Dart.
        assertTrue(printed, !printed.contains("onVideoPlayback"))
    }

    private companion object {
        const val CHANNEL = "fw.fondor.channel/firework_sdk_module"
    }
}
