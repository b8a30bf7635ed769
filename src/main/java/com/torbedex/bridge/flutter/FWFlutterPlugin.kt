/*
 * Opens one method channel per module on the engine's messenger, each with its handler, and keeps
 * them in channels so that detaching can unhook them. The SDK module's channel is also handed to
 * the platform view registration.
 */
package com.torbedex.bridge.flutter

import com.torbedex.bridge.flutter.handler.FWLiveStreamModuleHandler
import com.torbedex.bridge.flutter.handler.FWNavigatorModuleHandler
import com.torbedex.bridge.flutter.handler.FWSdkModuleHandler
import com.torbedex.bridge.flutter.handler.FWShoppingModuleHandler
import com.torbedex.bridge.flutter.models.FWChannelName
import com.torbedex.bridge.flutter.platformview.registerPlatformViews
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * The video SDK bridge's Flutter plugin: it opens the module channels of [FWChannelName] with
 * their handlers and registers the factories of its platform views.
 */
class FWFlutterPlugin : FlutterPlugin {
  /**
   * The list is filled on attach and emptied on detach, so an attach without a detach in between
   * adds four more.
   */
  private val channels = mutableListOf<MethodChannel>()

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    val messenger = binding.binaryMessenger
    val context = binding.applicationContext
    // The channel is kept in its own val because the registration at the end needs this channel
    // too.
    val sdkModuleChannel = MethodChannel(messenger, FWChannelName.TorbeDexModule.rawValue).apply {
      setMethodCallHandler(FWSdkModuleHandler(context, this))
    }
    channels += sdkModuleChannel
    channels += MethodChannel(messenger, FWChannelName.FireworkShoppingModule.rawValue).apply {
      setMethodCallHandler(FWShoppingModuleHandler(this, context))
    }
    channels += MethodChannel(messenger, FWChannelName.FireworkNavigatorModule.rawValue).apply {
      setMethodCallHandler(FWNavigatorModuleHandler())
    }
    channels += MethodChannel(messenger, FWChannelName.FireworkLiveStreamModule.rawValue).apply {
      setMethodCallHandler(FWLiveStreamModuleHandler(this))
    }
    // The registration runs after all four handlers are set, so the SDK module channel it receives
    // already has its handler.
    registerPlatformViews(binding.platformViewRegistry, messenger, sdkModuleChannel)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // With each handler cleared, calls arriving after detach no longer reach the handlers, and the
    // list is then emptied for the next attach.
    channels.forEach { it.setMethodCallHandler(null) }
    channels.clear()
  }
}
