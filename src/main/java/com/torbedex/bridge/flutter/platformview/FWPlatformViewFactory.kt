package com.torbedex.bridge.flutter.platformview

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * The factory of one of the bridge's view types (`FWViewTypeId`): [makeView] makes the view from its
 * context, id and Dart's creation parameters (a map).
 */
internal class FWPlatformViewFactory(
  private val makeView: (context: Context, viewId: Int, creationParams: Map<String, Any>?) -> PlatformView,
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

  @Suppress("UNCHECKED_CAST")
  override fun create(context: Context, viewId: Int, args: Any?): PlatformView =
    makeView(context, viewId, args as Map<String, Any>?)
}
