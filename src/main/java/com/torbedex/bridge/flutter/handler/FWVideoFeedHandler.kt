/*
 * Dispatches Flutter method-channel calls for a video feed platform view to the FWVideoFeed taken
 * from that view at construction. Refresh and the right-margin change act on the feed. The two
 * configuration calls are acknowledged without effect, and unknown names get notImplemented.
 */
package com.torbedex.bridge.flutter.handler

import android.widget.FrameLayout
import com.torbedex.bridge.components.videofeed.FWVideoFeed
import com.torbedex.bridge.flutter.models.FWVideoFeedCallMethod
import com.torbedex.bridge.flutter.platformview.FWVideoFeedPlatformView
import com.torbedex.bridge.utils.FWCommonUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

internal class FWVideoFeedHandler(view: FWVideoFeedPlatformView) : MethodCallHandler {

  private val videoFeed: FWVideoFeed
  private var handleResult: Result? = null

  init {
    // Read once here, so this handler keeps working with this feed instance for its whole life.
    videoFeed = view.videoFeed
  }

  override fun onMethodCall(
    call: MethodCall,
    handleResult: Result,
  ) {
    this.handleResult = handleResult

    when (call.method) {
      FWVideoFeedCallMethod.SetVideoFeedConfiguration.rawValue -> {
        // Noop
        handleResult.success(null)
      }

      FWVideoFeedCallMethod.SetVideoPlayerConfiguration.rawValue -> {
        // Noop
        handleResult.success(null)
      }

      FWVideoFeedCallMethod.Refresh.rawValue -> {
        videoFeed.refresh()
        handleResult.success(null)
      }

      FWVideoFeedCallMethod.SetMarginRight.rawValue -> {
        // The margin is a Double in dp; a non-Double or null argument makes the cast throw before
        // any reply is sent.
        val margin = call.arguments as Double
        val lp = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // The conversion uses the feed's own context, and only the right margin is non-zero.
        lp.setMargins(
          0,
          0,
          FWCommonUtil.dpToPx(margin.toFloat(), videoFeed.context),
          0,
        )
        videoFeed.setVideoFeedLayoutParams(lp)
        handleResult.success(null)
      }

      else -> {
        handleResult.notImplemented()
      }
    }
  }
}
