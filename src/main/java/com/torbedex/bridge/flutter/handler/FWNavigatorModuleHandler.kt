package com.torbedex.bridge.flutter.handler

import com.torbedex.bridge.flutter.models.FWNavigatorModuleCallMethod
import com.zendevia.sdk.FireworkSdk
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Handles the navigator module's channel (`FWChannelName.FireworkNavigatorModule`): the floating
 * (picture-in-picture) player, and the native containers (the app has none).
 */
internal class FWNavigatorModuleHandler : MethodCallHandler {

  override fun onMethodCall(call: MethodCall, result: Result) {
    when (call.method) {
      FWNavigatorModuleCallMethod.StartFloatingPlayer.rawValue -> {
        FireworkSdk.enterPip(
          onSuccess = { result.success(it) },
          onError = { result.error("PIP_ERROR", it.javaClass.simpleName, null) },
        )
      }

      FWNavigatorModuleCallMethod.StopFloatingPlayer.rawValue -> {
        val shown = FireworkSdk.isInPip
        FireworkSdk.closePip()
        result.success(shown)
      }

      FWNavigatorModuleCallMethod.IsPiPShown.rawValue -> result.success(FireworkSdk.isInPip)

      // no native container screen: none is pushed, so none can be popped
      FWNavigatorModuleCallMethod.PushNativeContainer.rawValue -> result.error("PIP_ERROR", "NotSupported", null)

      FWNavigatorModuleCallMethod.PopNativeContainer.rawValue,
      FWNavigatorModuleCallMethod.CanPopNativeContainer.rawValue -> result.success(false)

      else -> result.notImplemented()
    }
  }
}
