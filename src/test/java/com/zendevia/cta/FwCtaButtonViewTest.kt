/*
 * Registers the CTA feature's dependencies in the global DI scope, puts a CTA button view into a
 * real activity, and moves the main looper through virtual time. It checks when the button appears
 * and what a tap does. The host's Video listener returns a flag the test flips. While the flag is
 * true no activity starts. Once it is false the SDK opens the action URL with ACTION_VIEW.
 * Tracking events from the view are collected through the callback passed to onViewCreated.
 */
package com.zendevia.cta

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.google.android.material.button.MaterialButton
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video as FeedVideo
import com.zendevia.common.hydration.VideoHydration
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.singleProvide
import com.zendevia.player.common.video.Video
import com.zendevia.player.common.video.VideoCtaInfo
import com.zendevia.player.common.video.di.videoModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The CTA button of a video comes in after its delays; a tap goes to the host's listener, and the
 * SDK opens the link itself only when the listener leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FwCtaButtonViewTest {

    /**
     * typeTranslation becomes the button's label, and actionUrl is the link that is opened.
     */
    private val cta = CallToAction(type = "shop_now", typeTranslation = "Shop now", trackUrl = "", actionUrl = "https://shop.example/p/1")

    /**
     * A feed video whose callToAction is the one under test; the other fields only fill the
     * constructor.
     */
    private val video = FeedVideo(
        id = "v-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = null, caption = "Shoes",
        isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280,
        logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
        callToAction = cta, duration = 10.0, badge = null, engagementUrl = "", hashtags = emptyList(),
        interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
    )

    @Test
    fun theTapReachesTheHostListenerAndTheLinkOpensOnlyWhenUnhandled() {
        GlobalDiScope.modules(
            module { singleProvide { VideoHydration() } },
            module(videoModule),
            module { singleProvide { HostAppAnalyticsReporter() } },
            module {
                singleProvide(EMBED_INSTANCE_ID_QUALIFIER) { "embed-1" }
                // The SDK click flag is set to true; with it, the test expects the link to open
                // once the host listener returns false.
                singleProvide(SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER) { true }
            },
            ctaFeatureModule,
        )
        // The Video comes from the same global scope as the CTA feature, so a listener set on it
        // receives the button's taps.
        val host: Video = GlobalDiScope.provide(createKey("", Video::class.java), ParametersHolder())
        val clicks = mutableListOf<VideoCtaInfo>()
        // Read by the listener on each tap; it starts as true and is later set to false.
        var handled = true
        host.setOnVideoCtaClickListener(object : Video.OnVideoCtaClickListener {
            override fun onVideoCtaClick(info: VideoCtaInfo): Boolean {
                clicks += info
                return handled
            }
        })

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // MaterialButton needs a MaterialComponents theme, so one is set before the view is
        // inflated.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val view = FwCtaButtonView(activity)
        activity.setContentView(view)
        val events = mutableListOf<GeneralTrackingEvent>()
        view.onViewCreated(video, 10_000L) { events += it }
        val button = view.findViewById<MaterialButton>(R.id.cta)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // Before the player is reported visible the button stays gone, even after pending work
        // runs.
        assertEquals(View.GONE, button.visibility)

        view.onPlayerVisibilityChanged(true)
        // Ten virtual seconds cover the button's delays, and the button is then expected to show
        // its label.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Shop now", button.text.toString())

        button.performClick()
        looper.idle()
        assertEquals(listOf("v-1" to "https://shop.example/p/1"), clicks.map { it.videoId to it.actionUrl })
        // A tap records CtaVisited first and CtaClicked second.
        assertEquals(listOf(GeneralTrackingEvent.CtaVisited, GeneralTrackingEvent.CtaClicked), events)
        // The listener returned true, so the SDK started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        handled = false
        looper.idleFor(Duration.ofSeconds(2))
        button.performClick()
        looper.idle()
        // The listener is called for the second tap as well; only the return value changed.
        assertEquals(2, clicks.size)
        val opened = shadowOf(activity).nextStartedActivity
        // With the tap left unhandled, the SDK starts a view intent for the action URL.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/p/1", opened.dataString)
    }
}
