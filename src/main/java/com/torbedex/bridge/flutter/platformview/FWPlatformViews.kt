package com.torbedex.bridge.flutter.platformview

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.torbedex.bridge.FWInitializationProvider
import com.torbedex.bridge.flutter.models.FWViewTypeId
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewRegistry

/**
 * Registers the factories of the bridge's view types ([FWViewTypeId]); `FWFlutterPlugin` calls it
 * with the engine's registry, its messenger and the SDK module's channel (where feed taps go).
 */
internal fun registerPlatformViews(registry: PlatformViewRegistry, messenger: BinaryMessenger, sdkModuleChannel: MethodChannel) {
  registry.registerViewFactory(
    FWViewTypeId.FireworkVideoFeed.rawValue,
    FWPlatformViewFactory { context, viewId, params ->
      FWVideoFeedPlatformView(activity(context), viewId, params, messenger, sdkModuleChannel)
    },
  )
  registry.registerViewFactory(
    FWViewTypeId.FireworkStoryBlock.rawValue,
    FWPlatformViewFactory { context, viewId, params ->
      FWStoryBlockPlatformView(activity(context) as FragmentActivity, viewId, params, messenger)
    },
  )
  registry.registerViewFactory(
    FWViewTypeId.FireworkLoading.rawValue,
    FWPlatformViewFactory { context, _, _ -> FWLoadingPlatformView(context) },
  )
  registry.registerViewFactory(
    FWViewTypeId.FireworkCircleStoryView.rawValue,
    FWPlatformViewFactory { context, viewId, params ->
      FWCircleStoryViewPlatformView(activity(context), viewId, params, messenger)
    },
  )
}

/** The activity a view is made in: the context Flutter hands the factory, else the resumed one. */
private fun activity(context: Context): Activity =
  context as? Activity ?: FWInitializationProvider.sInstance?.resumedActivity!!
