package com.torbedex.bridge.flutter

import com.torbedex.bridge.flutter.handler.FWLiveStreamModuleHandler
import com.torbedex.bridge.flutter.handler.FWNavigatorModuleHandler
import com.torbedex.bridge.flutter.handler.FWSdkModuleHandler
import com.torbedex.bridge.flutter.handler.FWShoppingModuleHandler
import com.torbedex.bridge.flutter.models.FWChannelName
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * The video SDK bridge's Flutter plugin: it opens the module channels of [FWChannelName] with
 * their handlers.
 */
class FWFlutterPlugin : FlutterPlugin {
  private val channels = mutableListOf<MethodChannel>()

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    val messenger = binding.binaryMessenger
    val context = binding.applicationContext
    channels += MethodChannel(messenger, FWChannelName.TorbeDexModule.rawValue).apply {
      setMethodCallHandler(FWSdkModuleHandler(context, this))
    }
    channels += MethodChannel(messenger, FWChannelName.FireworkShoppingModule.rawValue).apply {
      setMethodCallHandler(FWShoppingModuleHandler(this, context))
    }
    channels += MethodChannel(messenger, FWChannelName.FireworkNavigatorModule.rawValue).apply {
      setMethodCallHandler(FWNavigatorModuleHandler())
    }
    channels += MethodChannel(messenger, FWChannelName.FireworkLiveStreamModule.rawValue).apply {
      setMethodCallHandler(FWLiveStreamModuleHandler(this))
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channels.forEach { it.setMethodCallHandler(null) }
    channels.clear()
  }
}
