/*
 * Bridges calls from a Flutter host API to the Smp SDK, keeping the application context only while
 * the plugin is attached to an engine. Attaching registers this object as the SmpFlutterApi
 * handler and stores the context; detaching unregisters it and clears the context. Each API method
 * calls the SDK only when a context is present. The SDK's null-argument and illegal-state
 * exceptions are logged, not rethrown, so on failure Dart sees either nothing or false.
 */
package com.samsung.smp_flutter

import android.content.Context
import android.util.Log

import com.samsung.android.sdk.smp.Smp
import com.samsung.android.sdk.smp.`SmpConstants$OptInPolicy`
import com.samsung.android.sdk.smp.`SmpException$IllegalStateException`
import com.samsung.android.sdk.smp.`SmpException$NullArgumentException`
import com.samsung.android.sdk.smp.SmpInitOptions

import io.flutter.embedding.engine.plugins.FlutterPlugin

import unnamed.SmpFlutterApi

class SmpFlutterPlugin: FlutterPlugin, SmpFlutterApi {

  /**
   * Null before attach and after detach. Every API method then skips its SDK call.
   */
  @JvmField
  var applicationContext: Context? = null

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    SmpFlutterApi.setUp(flutterPluginBinding.binaryMessenger, this)
    applicationContext = flutterPluginBinding.applicationContext
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Passing null removes this object as the handler, so no more calls arrive after detach.
    SmpFlutterApi.setUp(binding.binaryMessenger, null)
    applicationContext = null
  }

  override fun initialise(appId: String) {
    applicationContext?.let {
      val initOptions = SmpInitOptions()
      // The opt-in policy must be set on the options before they are passed to Smp.init.
      initOptions.optInPolicy = `SmpConstants$OptInPolicy`.INTEGRATED_BASED

      try {
        Smp.init(it, appId, initOptions)
        Log.i("SmpFlutterPlugin", "Smp Initialization completed")
      } catch (e: `SmpException$NullArgumentException`) {
        Log.e("SmpFlutterPlugin", "Smp Initialization Failed: $e")
      } catch (e: `SmpException$IllegalStateException`) {
        Log.e("SmpFlutterPlugin", "Smp Initialization Failed: $e")
      }
    }
  }

  override fun setSmpGuid(guid: String) {
    applicationContext?.let {
      try {
        Smp.setGuid(it, guid)
        Smp.getOptIn(it)
      } catch (e: `SmpException$NullArgumentException`) {
        Log.e("SmpFlutterPlugin", "Smp setSmpGuid Failed: $e")
      } catch (e: `SmpException$IllegalStateException`) {
        Log.e("SmpFlutterPlugin", "Smp setSmpGuid Failed: $e")
      }
    }
  }

  override fun setSmpOptIn(optIn: Boolean): Boolean {
    applicationContext?.let {
      try {
        // Records the change with the current wall-clock time in milliseconds and returns the SDK
        // result's success flag.
        return Smp.setOptIn(it, optIn, System.currentTimeMillis()).success
      } catch (e: `SmpException$NullArgumentException`) {
        Log.e("SmpFlutterPlugin", "Smp setOptIn Failed: $e")
      } catch (e: `SmpException$IllegalStateException`) {
        Log.e("SmpFlutterPlugin", "Smp setOptIn Failed: $e")
      }
    }

    // Reached when there is no context or either SDK exception was caught.
    return false
  }

  override fun clearSmpData() {
    applicationContext?.let {
      try {
        Smp.clearData(it)
      } catch (e: `SmpException$NullArgumentException`) {
        Log.e("SmpFlutterPlugin", "Smp clearSmpData Failed: $e")
      } catch (e: `SmpException$IllegalStateException`) {
        Log.e("SmpFlutterPlugin", "Smp clearSmpData Failed: $e")
      }
    }
  }
}
