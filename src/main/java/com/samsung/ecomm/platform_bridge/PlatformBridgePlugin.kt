/*
 * Connects a Flutter engine to Android for UI mode, AR availability and ATT status queries.
 * Attaching to the engine registers this object as the PlatformBridge handler, builds a
 * FlutterBridge for calls back to Dart, and registers componentCallbacks so night-mode changes are
 * pushed as UIMode events. Detaching undoes all three. The activity hooks do nothing, so every
 * query works from the application context alone.
 */
package com.samsung.ecomm.platform_bridge

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration

import com.google.ar.core.ArCoreApk

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

import java.util.Objects

import unnamed.ATTStatus
import unnamed.FlutterBridge
import unnamed.PlatformBridge
import unnamed.UIMode

class PlatformBridgePlugin : FlutterPlugin, PlatformBridge, ActivityAware {
    var applicationContext: Context? = null
    var flutterBridge: FlutterBridge? = null
    val componentCallbacks: ComponentCallbacks =
        object : ComponentCallbacks {
            override fun onConfigurationChanged(configuration: Configuration) {
                // Only the night bits of uiMode are compared: NIGHT_YES sends DARK, NIGHT_NO sends
                // LIGHT, and any other value sends nothing. The reply lambda is ignored, and the
                // ?. call makes this a no-op once flutterBridge is nulled on detach.
                when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        this@PlatformBridgePlugin.flutterBridge?.onUIModeChanged(UIMode.DARK) {}
                    }

                    Configuration.UI_MODE_NIGHT_NO -> {
                        this@PlatformBridgePlugin.flutterBridge?.onUIModeChanged(UIMode.LIGHT) {}
                    }
                }
            }

            override fun onLowMemory() {
            }
        }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val binaryMessenger = binding.binaryMessenger
        PlatformBridge.setUp(binaryMessenger, this)
        this.flutterBridge = FlutterBridge(Objects.requireNonNull(binaryMessenger))
        this.applicationContext = binding.applicationContext
        // Registered after flutterBridge exists, so the first configuration change already has a
        // bridge to send on.
        applicationContext?.registerComponentCallbacks(componentCallbacks)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val binaryMessenger = binding.binaryMessenger
        // Passing null removes this object as handler for Dart calls on this messenger.
        PlatformBridge.setUp(binaryMessenger, null)
        this.flutterBridge = null
        applicationContext?.unregisterComponentCallbacks(componentCallbacks)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    }

    override fun onDetachedFromActivity() {
    }

    override fun requestATT(callback: (Result<ATTStatus>) -> Unit) {
        // Answers at once with UNAVAILABLE.
        callback(Result.success(ATTStatus.UNAVAILABLE))
    }

    override fun getATTStatus() = ATTStatus.RequestAuthorizationResultReceived

    override fun getCurrentUIMode(): UIMode? {
        applicationContext?.let {
            // Uses the same mask as the callback, but any value other than NIGHT_YES, including
            // undefined, counts as LIGHT. The result is null only before the first attach, since
            // detach does not clear applicationContext.
            return if ((it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) UIMode.DARK else UIMode.LIGHT
        }
        return null
    }

    override fun isArAvailable(): Boolean? {
        return try {
            // Any exception thrown by the ARCore check yields false instead of propagating to the
            // caller.
            val availability = ArCoreApk.getInstance().checkAvailability(applicationContext);
            availability.isSupported
        } catch (e: Exception) {
            false
        }
    }


}
