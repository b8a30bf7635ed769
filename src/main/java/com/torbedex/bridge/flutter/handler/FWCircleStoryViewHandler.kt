package com.torbedex.bridge.flutter.handler

import com.torbedex.bridge.components.videofeed.FWVideoFeed
import com.torbedex.bridge.flutter.models.FWCircleStoryViewCallMethod
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Handles calls on one circle story view's channel.
 */
internal class FWCircleStoryViewHandler(private val videoFeed: FWVideoFeed) : MethodCallHandler {

  override fun onMethodCall(call: MethodCall, result: Result) {
    when (call.method) {
      // Acknowledged; the view keeps the configuration it was created with, as the feed does.
      FWCircleStoryViewCallMethod.SetCircleStoryViewConfiguration.rawValue -> result.success(null)

      FWCircleStoryViewCallMethod.Refresh.rawValue -> {
        videoFeed.refresh()
        result.success(null)
      }

      else -> result.notImplemented()
    }
  }
}
