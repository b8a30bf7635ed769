/*
 * Sets up third-party SDKs once per process. It runs before any activity starts. It first stores
 * itself in a static reference. It then configures livestream playback, Glide image loading and
 * the language-switch behavior of the Firework bridge, and after that initializes the bridge.
 * Last, it registers SMP activity lifecycle callbacks and starts the chat SDK.
 */
package com.samsung.ecomm.global.shop_app

import android.util.Log
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.zendevia.imageloading.glide.GlideImageLoaderFactory
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import com.torbedex.bridge.flutter.FWFlutterSDK
import com.torbedex.bridge.models.FWSDKInitOptionsModel
import com.torbedex.bridge.models.enums.FWPlayerLaunchBehavior
import com.torbedex.bridge.models.enums.FWSwitchLanguageBehavior
import com.samsung.android.sdk.smp.SmpActivityLifecycleCallbacks
import io.flutter.app.FlutterApplication

class SamsungApp : FlutterApplication() {

  companion object {
    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: SamsungApp
  }

  override fun onCreate() {
    super.onCreate()
    appContext = this

    // required initialize for live streaming
    FWFlutterSDK.addLivestreamPlayerInitializer(SingleHostLivestreamPlayerInitializer())
    val glideLoaderFactory = GlideImageLoaderFactory.createInstance(this)

    FWFlutterSDK.setImageLoader(glideLoaderFactory)
    FWFlutterSDK.setSwitchLanguageBehavior(FWSwitchLanguageBehavior.NotRestartingActivity)


    // initialize firework sdk with build-in init option
    val fwSDKInitOptionsModel = FWSDKInitOptionsModel(FWPlayerLaunchBehavior.MuteOnFirstLaunch, 1)

    // All Firework configuration calls above are made before this init call.
    FWFlutterSDK.initFirework(this, fwSDKInitOptionsModel)

    Log.i("FireworkImpl", "Native Firework sdk initialized")

    registerActivityLifecycleCallbacks(SmpActivityLifecycleCallbacks())

    // the chat SDK, which the chat component (MainActivity) activates
    QuaviTroSDK.initiate(this)

  }
}
