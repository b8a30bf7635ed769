/*
 * Hosts a story block inside a Flutter view. The constructor opens a channel for this view and
 * hands its calls to an FWStoryBlockHandler that works on the same container. It then turns the
 * creation parameters into props and puts a StoryBlockFragment carrying them into the container.
 * Flutter shows the container through getView, and dispose detaches the handler before destroying
 * the container.
 */
package com.torbedex.bridge.flutter.platformview

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torbedex.bridge.components.storyblock.StoryBlockContainerView
import com.torbedex.bridge.components.storyblock.StoryBlockFragment
import com.torbedex.bridge.flutter.handler.FWStoryBlockHandler
import com.torbedex.bridge.flutter.models.FWChannelName
import com.torbedex.bridge.models.FWVideoFeedPropsModel
import com.torbedex.bridge.models.FWVideoFeedPropsModelDeserializer
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import org.json.JSONObject

/**
 * A story block Dart shows: a [StoryBlockContainerView] holding a [StoryBlockFragment], with its
 * own channel (`story_block_(viewId)`).
 */
class FWStoryBlockPlatformView(
    activity: FragmentActivity,
    viewId: Int,
    creationParams: Map<String, Any>?,
    messenger: BinaryMessenger,
) : PlatformView {

    val storyBlockContainer = StoryBlockContainerView(activity)

    /**
     * The name is the channel template with its (viewId) placeholder replaced by this view's id,
     * so two views never share a channel.
     */
    private val methodChannel = MethodChannel(messenger, FWChannelName.FireworkStoryBlock.rawValue.replace("(viewId)", viewId.toString()))

    init {
        methodChannel.setMethodCallHandler(FWStoryBlockHandler(activity, storyBlockContainer))
        // Null creation params make deserialize return null, and the all-default model is used, so
        // a view made without params still gets a fragment.
        val props = FWVideoFeedPropsModelDeserializer.deserialize(creationParams?.let { JSONObject(it) }) ?: FWVideoFeedPropsModel()
        // the fragment's container is this view, found by its id
        storyBlockContainer.id = View.generateViewId()
        // The container and the fragment both hold this same props object.
        storyBlockContainer.videoFeedPropsModel = props
        storyBlockContainer.setFragment(StoryBlockFragment().apply { videoFeedPropsModel = props })
    }

    override fun getView(): View = storyBlockContainer

    override fun dispose() {
        // The handler comes off first, so no Dart call can reach the container once it is
        // destroyed.
        methodChannel.setMethodCallHandler(null)
        storyBlockContainer.destroy()
    }
}
