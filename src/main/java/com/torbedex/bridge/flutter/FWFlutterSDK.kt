package com.torbedex.bridge.flutter

import android.app.Application
import com.torbedex.bridge.models.FWSDKInitOptionsModel
import com.torbedex.bridge.models.enums.FWSwitchLanguageBehavior
import com.zendevia.imageloading.ImageLoader
import com.zendevia.livestream.LivestreamPlayerInitializer

/**
 * The app's entry to the video SDK: SamsungApp hands it the livestream player initializers, the
 * image loader, the language-switch behaviour and the init options.
 */
object FWFlutterSDK {
  val livestreamPlayerInitializers = mutableListOf<LivestreamPlayerInitializer>()
  var loader: ImageLoader? = null
    private set
  var languageBehavior = FWSwitchLanguageBehavior.RestartingActivity
    private set
  var application: Application? = null
    private set
  var initOptions: FWSDKInitOptionsModel? = null
    private set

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
  }
}
