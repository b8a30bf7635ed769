/*
 * Runs ShareCurrentContentUseCase against a Robolectric activity, with a relay that collects
 * reported errors and a story-block stub that answers false everywhere. Each use case runs on an
 * IO coroutine while the test thread keeps turning the main looper, and then the started chooser
 * intent and the collected errors are checked. One test builds the link through a host callback.
 * The other gives no usable link, once with no callback and no share URL and once with a callback
 * that returns an empty string.
 */
package com.zendevia.player.common.share

import android.app.Activity
import android.content.Intent
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.error.FwError
import com.zendevia.error.internal.FwErrorRelay
import com.zendevia.error.sharecontent.ShareContentError
import com.zendevia.feed.fullscreen.FullscreenState
import com.zendevia.player.common.ShareContentHelper
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.player.common.storyblock.StoryBlockObservable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sharing a feed element: the link (as the host's callback makes it) goes to the share sheet; an
 * empty link is refused and reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareCurrentContentTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val errors = mutableListOf<FwError>()
    /**
     * Every error reported to the relay lands in errors, which the tests compare at the end.
     */
    private val errorRelay = FwErrorRelay().apply { addListener { errors += it } }
    private val storyBlock = object : StoryBlockObservable {
        override fun isPlayedByUser() = false
        override fun isInPiPMode() = false
        override val isStoryBlock = false
        override fun isManuallyHandleAppearanceBreak() = false
        override fun isStoryBlockFullScreenStateFlow(): StateFlow<Boolean> = MutableStateFlow(false)
    }

    /**
     * The optional callback receives the video's share URL and its VideoInfo and returns the link
     * to share.
     */
    private fun useCase(callback: (suspend (String, com.zendevia.analyticsevents.VideoInfo) -> String?)?) =
        ShareCurrentContentUseCase(
            analyticsReporter = HostAppAnalyticsReporter(),
            resourceProvider = ShareResourceProvider(activity),
            shareHelper = ShareContentHelper(activity),
            errorReporter = errorRelay,
            feedResourceInfoProvider = FeedResourceInfoProvider(FeedResource.Channel("ch-1")),
            embedInstanceId = "embed-1",
            shareUrlCustomCallback = callback,
            autoPlayStatusObservable = AutoPlayStatusObservable("embed-1", false, FullscreenState(), storyBlock),
        )

    private fun video(shareUrl: String?) = Video(
        id = "v-1", variant = "", feedResource = FeedResource.Channel("ch-1"), shareUrl = shareUrl, caption = "Shoes",
        isFrameless = false, posterId = null, posterUrl = "", playbackUrl = null, width = 720, height = 1280,
        logo = null, products = emptyList(), channelId = "ch-1", requiresAccessCode = false, posterList = emptyList(),
        callToAction = null, duration = 10.0, badge = null, engagementUrl = "", hashtags = emptyList(),
        interactions = emptyList(), videoSubtitles = emptyList(), vastTag = null, ctaButtonType = null, refVideoId = null,
    )

    /** The use case reports on the main thread, so it runs on a worker while the main looper turns. */
    private fun <T> onWorker(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // Drains the main looper again and again until the worker finishes, so work that the use
        // case posts to the main thread runs meanwhile.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // The worker has already completed here, so runBlocking only returns its result or
        // rethrows its failure.
        return runBlocking { result.await() }
    }

    @Test
    fun theHostsLinkGoesToTheShareSheet() {
        val share = useCase { url, info -> "$url?video=${info.id}&autoplay=${info.autoPlay}" }

        // The callback appends the video id and the autoPlay flag to the share URL as query
        // parameters; the expected text shows that the use case passed id v-1 and autoPlay true.
        assertEquals(ShareCurrentContentUseCase.Result.Success, onWorker { share(video("https://v.example/s/abc")) })

        // The share sheet is an ACTION_CHOOSER intent that wraps the send intent in EXTRA_INTENT,
        // and the send intent's text and subject carry the link and the subject.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://v.example/s/abc?video=v-1&autoplay=true", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Watch this video", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(emptyList<FwError>(), errors)
    }

    @Test
    fun anEmptyLinkIsRefusedAndReported() {
        assertEquals(ShareCurrentContentUseCase.Result.Error.EmptyShareUrl, onWorker { useCase(null)(video(null)) })
        // An empty callback result is refused even though the video has a share URL, so the
        // callback's value is what counts.
        assertEquals(
            ShareCurrentContentUseCase.Result.Error.EmptyShareUrl,
            onWorker { useCase { _, _ -> "" }(video("https://v.example/s/abc")) },
        )
        // Each refusal is reported once, and no activity is started.
        assertEquals(listOf(ShareContentError.EmptyShareUrl(), ShareContentError.EmptyShareUrl()), errors)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
