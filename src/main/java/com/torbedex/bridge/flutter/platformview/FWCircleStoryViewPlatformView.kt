/*
 * Builds a circle-story row as a Flutter platform view. It creates the feed view, opens a channel
 * named after the view id, and hands that channel's calls to the handler. The feed's props must be
 * set before initVideoFeedView runs, and dispose undoes both the handler and the feed view.
 */
package com.torbedex.bridge.flutter.platformview

import android.app.Activity
import android.view.View
import com.torbedex.bridge.components.videofeed.FWVideoFeed
import com.torbedex.bridge.flutter.handler.FWCircleStoryViewHandler
import com.torbedex.bridge.flutter.models.FWChannelName
import com.torbedex.bridge.models.FWVideoFeedPropsModel
import com.torbedex.bridge.models.FWVideoFeedPropsModelDeserializer
import com.torbedex.bridge.models.enums.FWVideoFeedMode
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import org.json.JSONObject

/**
 * A row of circle stories Dart shows: the bridge's feed in a row with circle thumbnails (unless
 * Dart's props say otherwise), with its own channel (`circle_story_view_(viewId)`).
 */
class FWCircleStoryViewPlatformView(
    activity: Activity,
    viewId: Int,
    creationParams: Map<String, Any>?,
    messenger: BinaryMessenger,
) : PlatformView {

    val videoFeed = FWVideoFeed(activity)

    /**
     * Example: for viewId 3 the name's (viewId) placeholder is replaced by 3.
     */
    private val methodChannel =
        MethodChannel(messenger, FWChannelName.FireworkCircleStoryView.rawValue.replace("(viewId)", viewId.toString()))

    init {
        methodChannel.setMethodCallHandler(FWCircleStoryViewHandler(videoFeed))
        // Missing or unreadable creation params give a default model.
        val props = FWVideoFeedPropsModelDeserializer.deserialize(creationParams?.let { JSONObject(it) }) ?: FWVideoFeedPropsModel()
        // Only unset fields get defaults, circle shape true and Row mode; values Dart sent are
        // kept.
        videoFeed.videoFeedPropsModel = props.copy(circleShape = props.circleShape ?: true, mode = props.mode ?: FWVideoFeedMode.Row)
        videoFeed.initVideoFeedView()
    }

    override fun getView(): View = videoFeed

    override fun dispose() {
        // The handler is detached before the feed view is destroyed, so no call reaches a
        // destroyed feed.
        methodChannel.setMethodCallHandler(null)
        videoFeed.videoFeedView.destroy()
    }
}
