/*
 * Shows a video's call-to-action label and handles taps on it. One of the two init overloads must
 * run before a click. It binds the view to a parent DI scope, stores the video and either a report
 * callback or a tracking commander, and wires the click listener. A click first records CtaClicked
 * tracking and offers the click to a VideoCtaClickNotifier. It then reports a host-app analytics
 * event and opens the action URL itself only when the notifier did not handle it and a DI-bound
 * Boolean is true. destroy unbinds the DI scope.
 */
package com.zendevia.player.common.widget.cta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.cta.CtaButtonClickAnalyticsEvent
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.di.android.activity
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.feed.Video
import com.zendevia.common.openUrl
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.databinding.FwPlayerCommonViewCtaBinding
import com.zendevia.player.common.tracking.AutoPlayTrackingCommander
import com.zendevia.cta.video.VideoCtaClickNotifier
import com.zendevia.player.common.video.VideoCtaInfo
import com.zendevia.utility.setOnSingleClick

class SecondaryCta @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ScopeComponent {

    override val scope: DiScope = EmptyScope()

    private var video: Video? = null
    private var commander: AutoPlayTrackingCommander? = null
    /**
     * Only the public init sets this, and only the internal init sets commander, so on a fresh
     * view exactly one of the two is non-null.
     */
    private var onReport: ((
        GeneralTrackingEvent
    ) -> Unit)? = null

    private val binding = FwPlayerCommonViewCtaBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private fun setupCta(video: Video) {
        // A video without a call to action gets no label and no click listener.
        val cta = video.callToAction ?: return
        binding.ctaText.text = cta.typeTranslation
        // The lambda captures the video and cta passed in here, not the video field.
        binding.ctaContainer.setOnSingleClick {
            handleCtaClick(video, cta)
        }
    }

    fun destroy() {
        unbindDi()
    }

    fun init(parentScopeId: String, video: Video, onReport: (GeneralTrackingEvent) -> Unit) {
        bindDi(parentScopeId)
        this.video = video
        this.onReport = onReport
        setupCta(video)
    }

    internal fun init(parentScopeId: String, video: Video, commander: AutoPlayTrackingCommander?) {
        bindDi(parentScopeId)
        this.video = video
        this.commander = commander
        setupCta(video)
    }

    // Looks up a dependency in the DI scope and fails if none is bound.
    private inline fun <reified T : Any> provide(qualifier: String = ""): T {
        val holder = ParametersHolder()
        val key: Key<T> = createKey(qualifier, T::class.java)
        // A missing binding throws IllegalStateException naming the requested class, so every
        // lookup below fails loudly rather than returning null.
        val value: Any? = scope.provideOrNull(key, holder)
            ?: error("No value found for type " + T::class.java)
        return value as T
    }

    private fun handleCtaClick(video: Video, cta: CallToAction) {
        // Both tracking paths run when set, and a null one is skipped.
        commander?.onGeneralEvent(GeneralTrackingEvent.CtaClicked)
        onReport?.invoke((GeneralTrackingEvent.CtaClicked))
        // The notifier runs before the analytics report, and its result decides below whether the
        // URL is opened here.
        val notified = notifyCtaClickListener(video, cta)

        reportCtaEvent(video, cta)

        // This is resolved on every click. If nothing is bound, it throws after the notifier and
        // the analytics report have already run.
        val externalHandleCtaClick = provide<Boolean>("SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER")
        // The URL opens only when notified is false and the flag is true. For example, notified
        // true with the flag true opens nothing.
        if (!notified && externalHandleCtaClick) {
            // The view's scope-aware activity opens it.
            activity().openUrl(cta.actionUrl)
        }

        // Runs last, after any URL has been opened.
        commander?.handlePixelEngaged()
    }

    /**
     * The notifier, feed info and embedInstanceId are all resolved from the scope on each call.
     * The notifier's Boolean reply is returned unchanged.
     */
    private fun notifyCtaClickListener(video: Video, cta: CallToAction): Boolean {
        val ctaClickListener = provide<VideoCtaClickNotifier>()
        val feedResourceInfoProvider = provide<FeedResourceInfoProvider>()
        val embedInstanceId = provide<String>("embedInstanceId")
        return ctaClickListener.onVideoCtaClick(
            info = VideoCtaInfo(
                videoId = video.id,
                label = cta.typeTranslation,
                actionUrl = cta.actionUrl,
                actionType = cta.type,
                videoInfo = video.toVideoInfo(
                    embedInstanceId,
                    feedResourceInfoProvider.feedType,
                    feedResourceInfoProvider.channelId,
                    feedResourceInfoProvider.playlistId
                )
            )
        )
    }

    /**
     * Repeats the feed info and embedInstanceId lookups, so the analytics event carries the same
     * video info as the notifier call.
     */
    private fun reportCtaEvent(video: Video, cta: CallToAction) {
        val reporter = provide<HostAppAnalyticsReporter>()
        val feedResourceInfoProvider = provide<FeedResourceInfoProvider>()
        val embedInstanceId = provide<String>("embedInstanceId")
        reporter.report(
            CtaButtonClickAnalyticsEvent(
                label = cta.typeTranslation,
                actionUrl = cta.actionUrl,
                videoInfo = video.toVideoInfo(
                    embedInstanceId,
                    feedResourceInfoProvider.feedType,
                    feedResourceInfoProvider.channelId,
                    feedResourceInfoProvider.playlistId
                )
            )
        )
    }
}
