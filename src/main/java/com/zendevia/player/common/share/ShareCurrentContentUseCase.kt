/*
 * Shares a feed element's url through a share chooser and reports both the share attempt and any
 * failure. invoke first sends a share analytics event on the main dispatcher. It then checks the
 * element's share url and lets an optional callback replace it, passing video info that includes
 * the autoplay status. The url is checked for emptiness again before the chooser opens with the
 * title and description from the resource provider. Every failure path sends an error to the error
 * reporter and returns a Result.Error.
 */
package com.zendevia.player.common.share

import android.content.ActivityNotFoundException
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.share.ShareButtonAnalyticsEvent
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.FeedElement
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.sharecontent.ShareContentError
import com.zendevia.player.common.ShareContentHelper
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [ShareCurrentContentUseCase] shares the url of a [FeedElement] through [ShareContentHelper]
 * and reports the share to the host app.
 */

internal class ShareCurrentContentUseCase(
    private val analyticsReporter: HostAppAnalyticsReporter,
    private val resourceProvider: ShareResourceProvider,
    private val shareHelper: ShareContentHelper,
    private val errorReporter: FwErrorReporter,
    private val feedResourceInfoProvider: FeedResourceInfoProvider,
    private val embedInstanceId: String,
    private val shareUrlCustomCallback: (suspend (shareUrl: String, videoInfo: VideoInfo) -> String?)? = null,
    private val autoPlayStatusObservable: AutoPlayStatusObservable,
) {

    /**
     * Sealed class that represents the result of the operation initiated in [invoke]
     */
    sealed class Result {
        /**
         * Each error case is sent to errorReporter before invoke returns it.
         */
        sealed class Error : Result() {
            /**
             * An error occurred attempting to share with the Android Share Sheet
             */
            object ActivityNotFound : Error()

            /**
             * The share URL to be shared was empty
             */
            object EmptyShareUrl : Error()
        }

        /**
         * The operation succeeded
         */
        object Success : Result()
    }

    /**
     * Builds the share model with the url as content and the provider's title and description as
     * text.
     */
    private fun openShareChooser(shareUrl: String) {
        shareHelper.share(
            shareContentModel = ShareContentHelper.ShareContentModel(
                title = resourceProvider.shareTitle,
                desc = resourceProvider.shareDescription,
                content = shareUrl,
            )
        )
    }

    private suspend fun reportShareEventToHostApp(feedElement: FeedElement) {
        // Suspends until the report has run on the main dispatcher; invoke then continues on the
        // caller's context.
        withContext(Dispatchers.Main) {
            analyticsReporter.report(
                ShareButtonAnalyticsEvent(
                    videoInfo = feedElement.toVideoInfo(
                        embedInstanceId = embedInstanceId,
                        feedType = feedResourceInfoProvider.feedType,
                        channelId = feedResourceInfoProvider.channelId,
                        playlistId = feedResourceInfoProvider.playlistId
                    )
                )
            )
        }

    }

    /**
     * Shares the content for the provided [FeedElement] using the Android Share Sheet.
     *
     * @param feedElement The model containing the share url to share.
     *
     * @returns Suspends and returns a [Result].
     */
    suspend operator fun invoke(feedElement: FeedElement): Result {
        // This runs before any url check, so the share event is reported even when the call ends
        // in an error.
        reportShareEventToHostApp(feedElement)
        val finalShareUrl = run {
            val shareUrl = feedElement.shareUrl
            if (shareUrl.isNullOrEmpty()) {
                errorReporter.report(ShareContentError.EmptyShareUrl())
                // Because run is inline, this return leaves invoke itself and not only the run
                // block.
                return Result.Error.EmptyShareUrl // Early return if shareUrl is empty
            }
            var finalShareUrl: String = shareUrl

            // When a callback is set, it can rewrite the url; if it returns null, the feed
            // element's own url is kept.
            shareUrlCustomCallback?.also {
                // Unlike the analytics event, this video info also carries the current autoplay
                // status.
                val videoInfo = feedElement.toVideoInfo(
                    embedInstanceId = embedInstanceId,
                    feedType = feedResourceInfoProvider.feedType,
                    channelId = feedResourceInfoProvider.channelId,
                    playlistId = feedResourceInfoProvider.playlistId,
                    autoPlay = autoPlayStatusObservable.autoPlayStatus
                )
                val callbackResult = it(finalShareUrl, videoInfo)
                if (callbackResult != null){
                    finalShareUrl = callbackResult
                }
            }

            return@run finalShareUrl
        }

        // The callback may return an empty string, so the url is checked again after any rewrite.
        if (finalShareUrl.isEmpty()) {
            errorReporter.report(ShareContentError.EmptyShareUrl())
            return Result.Error.EmptyShareUrl
        }

        // Only ActivityNotFoundException is turned into an error result; any other exception from
        // the share helper reaches the caller.
        try {
            openShareChooser(shareUrl = finalShareUrl)
        } catch (e: ActivityNotFoundException) {
            // The error is reported as SharingFailed, while the result returned is
            // ActivityNotFound.
            errorReporter.report(ShareContentError.SharingFailed())
            return Result.Error.ActivityNotFound
        }
        return Result.Success
    }


}
