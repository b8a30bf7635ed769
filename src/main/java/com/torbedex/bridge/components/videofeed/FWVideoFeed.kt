package com.torbedex.bridge.components.videofeed

import android.content.Context
import android.widget.FrameLayout
import com.torbedex.bridge.models.FWVideoFeedPropsModel
import com.torbedex.bridge.utils.FWConfigUtil
import com.zendevia.error.videofeed.VideoFeedError
import com.zendevia.videofeed.FeedViewState
import com.zendevia.videofeed.FwVideoFeedView

/**
 * The bridge's feed view: it holds the SDK's [FwVideoFeedView], started with the view options of
 * the props Dart gave the view.
 */
class FWVideoFeed(context: Context) : FrameLayout(context) {

    var videoFeedPropsModel: FWVideoFeedPropsModel = FWVideoFeedPropsModel()

    val videoFeedView: FwVideoFeedView = FwVideoFeedView(context)

    /** The feed's id; it changes on every [initVideoFeedView]. */
    val feedId: String
        get() = videoFeedView.feedId

    init {
        addView(videoFeedView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun initVideoFeedView() {
        videoFeedView.init(FWConfigUtil.generateViewOptionsBuilder(context, videoFeedPropsModel).build())
    }

    fun setVideoFeedLayoutParams(layoutParams: LayoutParams) {
        videoFeedView.layoutParams = layoutParams
    }

    fun refresh() {
        videoFeedView.refresh()
    }

    fun setOnFeedViewStateListener(listener: (FeedViewState) -> Unit) {
        videoFeedView.setOnFeedViewStateListener { listener(it) }
    }

    /** Only the feed's own errors (loading its pages) reach [listener]. */
    fun setOnErrorListener(listener: (VideoFeedError) -> Unit) {
        videoFeedView.setOnErrorListener { error -> if (error is VideoFeedError) listener(error) }
    }
}
