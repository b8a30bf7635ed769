package com.torbedex.bridge.flutter

import android.app.Application
import android.content.pm.PackageManager
import com.torbedex.bridge.models.FWSDKInitOptionsModel
import com.torbedex.bridge.models.enums.FWPlayerLaunchBehavior
import com.torbedex.bridge.models.enums.FWSwitchLanguageBehavior
import com.torbedex.bridge.utils.FWLogUtils
import com.zendevia.imageloading.ImageLoader
import com.zendevia.livestream.LivestreamPlayerInitializer
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.TorbeDexConfig
import android.util.Log

/**
 * The app's entry to the video SDK: SamsungApp hands it the livestream player initializers, the
 * image loader, the language-switch behaviour and the init options, and [initFirework] starts the
 * SDK with them and the client id of the manifest meta-data [CLIENT_ID_METADATA_KEY].
 */
object FWFlutterSDK {
  const val CLIENT_ID_METADATA_KEY = "fw_client_id"

  val livestreamPlayerInitializers = mutableListOf<LivestreamPlayerInitializer>()
  var loader: ImageLoader? = null
    private set
  var languageBehavior = FWSwitchLanguageBehavior.RestartingActivity
    private set
  var application: Application? = null
    private set
  var initOptions: FWSDKInitOptionsModel? = null
    private set
  /** Set once Dart's side has called its init (the SDK module's `markInitCalled`). */
  var initCalled = false

  fun addLivestreamPlayerInitializer(initializer: LivestreamPlayerInitializer) {
    livestreamPlayerInitializers.add(initializer)
  }

  fun setImageLoader(imageLoader: ImageLoader) {
    loader = imageLoader
  }

  fun setSwitchLanguageBehavior(behavior: FWSwitchLanguageBehavior) {
    languageBehavior = behavior
  }

  fun initFirework(application: Application, options: FWSDKInitOptionsModel? = null) {
    this.application = application
    initOptions = options
    val clientId = application.packageManager
      .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
      .metaData?.getString(CLIENT_ID_METADATA_KEY).orEmpty()
    if (clientId.isEmpty()) {
      FWLogUtils.log(Log.ERROR) { "No $CLIENT_ID_METADATA_KEY in the manifest: the video SDK is not started" }
      return
    }
    val builder = TorbeDexConfig.Builder(application)
      .clientId(clientId)
      .muteOnLaunch(options?.videoLaunchBehavior == FWPlayerLaunchBehavior.MuteOnFirstLaunch)
    loader?.let { builder.imageLoader(it) }
    livestreamPlayerInitializers.forEach { builder.addLivestreamPlayerInitializer(it) }
    FireworkSdk.init(
      builder.build(),
      onSuccess = { FWLogUtils.log { "video SDK started" } },
      onError = { error -> FWLogUtils.log(Log.ERROR) { "video SDK did not start: $error" } },
    )
  }
}
