/*
 * Hosts a native video feed inside a Flutter platform view and connects it to Dart over method
 * channels. Construction registers a handler on a per-view channel and builds the feed from the
 * creation params. It then reports the feed id and installs listeners that turn item clicks, feed
 * states and load errors into channel events. Click events go out on the module channel passed in,
 * while state and error events use the per-view channel. dispose unregisters the handler and
 * destroys the inner feed view.
 */
package com.torbedex.bridge.flutter.platformview

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.torbedex.bridge.components.videofeed.FWVideoFeed
import com.torbedex.bridge.flutter.handler.FWVideoFeedHandler
import com.torbedex.bridge.flutter.models.FWChannelName
import com.torbedex.bridge.flutter.utils.FWEventUtils
import com.torbedex.bridge.models.FWVideoFeedItemDetailsModel
import com.torbedex.bridge.models.FWVideoFeedPropsModelDeserializer
import com.torbedex.bridge.models.WeakProperty
import com.torbedex.bridge.models.enums.FWErrorAction
import com.torbedex.bridge.models.enums.FWFeedViewEventName
import com.torbedex.bridge.utils.FWCommonUtil
import com.torbedex.bridge.utils.FWLogUtils
import com.torbedex.bridge.utils.FWModelUtils
import com.zendevia.error.videofeed.VideoFeedError
import com.zendevia.videofeed.FeedItemClickListener
import com.zendevia.videofeed.FeedViewState
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import org.json.JSONObject

class FWVideoFeedPlatformView(
    activity: Activity,
    viewId: Int,
    creationParams: Map<String, Any>?,
    messenger: BinaryMessenger,
    fwSdkModuleChannel: MethodChannel?
) : PlatformView {

    val videoFeed: FWVideoFeed = FWVideoFeed(activity)
    /**
     * The channel name is made unique per view by replacing the "(viewId)" placeholder in the raw
     * name with the id, so a viewId of 7 puts "7" where "(viewId)" stood.
     */
    private val methodChannel: MethodChannel = MethodChannel(
        messenger,
        FWChannelName.FireworkVideoFeed.rawValue.replace(
            "(viewId)",
            viewId.toString()
        )
    )

    /**
     * Read through the WeakProperty delegate, so each access, including the one made when an item
     * is clicked, goes through that delegate rather than a plain field.
     */
    private val fwSdkModuleChannel by WeakProperty(fwSdkModuleChannel)

    init {
        // The handler receives this instance, so it can reach videoFeed.
        methodChannel.setMethodCallHandler(FWVideoFeedHandler(this))

        // With null creationParams, both parameters and jsonObject are null, and the deserializer
        // decides what a null input yields.
        val parameters = creationParams?.toMutableMap()
        val jsonObject = parameters?.let { JSONObject(it) }
        val videoFeedPropsModel =
            FWVideoFeedPropsModelDeserializer.deserialize(jsonObject)

        // Props must be assigned before initVideoFeedView runs; if deserialization yields null,
        // neither happens and the feed is left as constructed.
        videoFeedPropsModel?.let {
            videoFeed.videoFeedPropsModel = it
            videoFeed.initVideoFeedView()
        }

        // A right margin is applied only when it is positive, and missing props count as 0. For
        // example, marginRight 16.0 becomes 16f dp, which is converted to pixels with the feed's
        // context and set as the right margin of match-parent layout params.
        if ((videoFeedPropsModel?.marginRight ?: 0.0) > 0) {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            val density = videoFeedPropsModel?.marginRight?.toFloat() ?: 0f
            layoutParams.setMargins(
                0, 0,
                FWCommonUtil.dpToPx(
                    density,
                    videoFeed.context
                ), 0
            )
            videoFeed.setVideoFeedLayoutParams(layoutParams)
        }

        // Passing null as the result callback means no reply from Dart is awaited.
        methodChannel.invokeMethod(
            FWFeedViewEventName.VideoFeedGetFeedId.rawValue,
            mapOf("feedId" to videoFeed.feedId),
            null
        )

        val videoFeedView = videoFeed.videoFeedView
        // The details are gathered when the click happens, so the props fields reflect whatever
        // videoFeed.videoFeedPropsModel holds at that moment, while the feed id comes from the
        // inner view.
        videoFeedView.setOnFeedItemClickListener(object : FeedItemClickListener { override fun onItemClicked(item: FeedItemClickListener.FeedItem) {
            val indexInTheList = item.indexInTheList
            val videoId = item.id
            // If the duration is fractional, toInt truncates it, so 12.9 becomes 12.
            val videoDurationSeconds = item.duration.toInt()
            val videoTitle = item.title

            val fwVideoFeedItemDetailsModel = FWVideoFeedItemDetailsModel(
                videoFeedView.feedId,
                indexInTheList,
                videoId,
                videoDurationSeconds,
                videoFeed.videoFeedPropsModel.source?.rawValue,
                videoTitle,
                videoFeed.videoFeedPropsModel.playlistGroup,
                videoFeed.videoFeedPropsModel.playlist,
                videoFeed.videoFeedPropsModel.channel,
                FWModelUtils.getInternalVideoType(item.videoInfo),
                FWModelUtils.getInternalLiveStreamStatus(item.videoInfo),
                videoFeed.videoFeedPropsModel.dynamicContentParameters
            )

            // Click events go through the module channel, not the per-view methodChannel.
            FWEventUtils.sendVideoFeedClickEvent(
                this@FWVideoFeedPlatformView.fwSdkModuleChannel,
                fwVideoFeedItemDetailsModel
            )
        } })

        // Both LoadData and EndOfFeed send VideoFeedLoadFinished, and EmptyFeed sends
        // VideoFeedEmpty. Loading and Error only log.
        videoFeed.setOnFeedViewStateListener { feedViewState ->
            when (feedViewState) {
                is FeedViewState.Loading -> {
                    FWLogUtils.log(
                        Log.DEBUG,
                        message = { "FeedViewState.Loading" }
                    )
                }

                is FeedViewState.LoadData -> {
                    FWLogUtils.log(
                        Log.DEBUG,
                        message = { "FeedViewState.LoadData" }
                    )

                    FWEventUtils.sendEvent(
                        methodChannel,
                        FWFeedViewEventName.VideoFeedLoadFinished.rawValue
                    )
                }

                is FeedViewState.EmptyFeed -> {
                    FWLogUtils.log(
                        Log.DEBUG,
                        message = { "FeedViewState.EmptyFeed" }
                    )
                    FWEventUtils.sendEvent(
                        methodChannel,
                        FWFeedViewEventName.VideoFeedEmpty.rawValue
                    )
                }

                is FeedViewState.Error -> {
                    // Nothing is sent here; load failures reach Dart through the error listener
                    // below.
                    FWLogUtils.log(
                        Log.DEBUG,
                        message = { "FeedViewState.Error" }
                    )
                }

                is FeedViewState.EndOfFeed -> {
                    FWLogUtils.log(
                        Log.DEBUG,
                        message = { "FeedViewState.EndOfFeed" }
                    )
                    FWEventUtils.sendEvent(
                        methodChannel,
                        FWFeedViewEventName.VideoFeedLoadFinished.rawValue
                    )
                }
            }
        }

        videoFeed.setOnErrorListener { error ->
            when (error) {
                is VideoFeedError.LoadingFirstPageFailed -> {
                    // error.message is passed both positionally and as errorMessage. errorAction
                    // is the only value that differs between first-page and next-page failures.
                    FWEventUtils.sendVideoFeedLoadFailedEvent(
                        methodChannel,
                        error.message,
                        errorMessage = error.message,
                        errorAction = FWErrorAction.LoadingFirstPage.rawValue
                    )
                }

                is VideoFeedError.LoadingNextPageFailed -> {
                    FWEventUtils.sendVideoFeedLoadFailedEvent(
                        methodChannel,
                        error.message,
                        errorMessage = error.message,
                        errorAction = FWErrorAction.LoadingNextPage.rawValue
                    )
                }
            }
        }
    }

    /**
     * Flutter embeds the FWVideoFeed wrapper created at construction.
     */
    override fun getView(): View = videoFeed

    /**
     * The inner feed view is destroyed here and the method channel handler is unregistered.
     */
    override fun dispose() {
        // Clearing the handler first stops later Dart calls from reaching a handler that still
        // references this instance.
        methodChannel.setMethodCallHandler(null)
        videoFeed.videoFeedView.destroy()
    }
}
