/*
 * Applies the settings Dart sends for the SDK as a whole, and answers each call on the Result it
 * came with. Most branches store a value in the bridge's global data, on the SDK object or in
 * shared preferences, then answer success. The enum-valued settings go through enumByName and
 * answer INVALID_ARGUMENT for unknown names. Branches that need an SDK service (Video,
 * HostAppAnalyticsReporter, Shopping) look it up in the global DI scope and answer
 * SDK_NOT_INITIALIZED when it is missing. Playback-event forwarding is the only state kept: a
 * coroutine job held in playbackEvents and replaced on each enable or disable.
 */
package com.torbedex.bridge.flutter.handler

import android.content.Context
import com.torbedex.bridge.FWInitializationProvider
import com.torbedex.bridge.flutter.FWFlutterSDK
import com.torbedex.bridge.flutter.models.FWSdkModuleCallMethod
import com.torbedex.bridge.flutter.utils.FWEventUtils
import com.torbedex.bridge.models.enums.FWSdkEventName
import com.torbedex.bridge.utils.FWModelUtils
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.player.common.video.Video
import com.zendevia.player.common.video.VideoCtaInfo
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import com.torbedex.bridge.models.FWAdBadgeConfigModelDeserializer
import com.torbedex.bridge.models.enums.FWSwitchLanguageBehavior
import com.torbedex.bridge.utils.FWGlobalDataUtil
import com.torbedex.bridge.utils.FWLanguageUtil
import com.zendevia.common.tracking.ProductItem
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.torbedex.bridge.models.FWVideoFeedPropsModel
import com.torbedex.bridge.utils.FWConfigUtil
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.PlayerLaunchResult
import com.zendevia.sdk.FwLivestreamPlayerVersion
import com.zendevia.sdk.FwTrackingLevel
import com.zendevia.sdk.FwVideoPlayerVersion
import com.zendevia.shopping.Shopping
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import org.json.JSONObject

/**
 * Handles the SDK module's channel (`FWChannelName.TorbeDexModule`): the settings Dart gives the
 * SDK as a whole (share base URL, ad badge, custom CTA and share URL, language, tracking level,
 * player designs), purchases to track and the player opened on a link.
 */
internal class FWSdkModuleHandler(
  private val context: Context,
  private val methodChannel: MethodChannel? = null,
) : MethodCallHandler {
  /** Sends the player's playback events to Dart while Dart has them enabled. */
  private var playbackEvents: Job? = null

  override fun onMethodCall(call: MethodCall, result: Result) {
    when (call.method) {
      FWSdkModuleCallMethod.MarkInitCalled.rawValue -> {
        // Only records that Dart has run its init; no SDK call is made here.
        FWFlutterSDK.initCalled = true
        result.success(null)
      }

      FWSdkModuleCallMethod.SetShareBaseURL.rawValue -> {
        FWGlobalDataUtil.setShareBaseUrl(call.arguments as String?)
        result.success(null)
      }

      FWSdkModuleCallMethod.SetAdBadgeConfiguration.rawValue -> {
        // A missing map reaches the deserializer as null; a present one is wrapped in a JSONObject
        // first.
        val map = call.arguments as Map<*, *>?
        FWGlobalDataUtil.setAdBadgeConfigModel(FWAdBadgeConfigModelDeserializer.deserialize(map?.let { JSONObject(it) }))
        result.success(null)
      }

      FWSdkModuleCallMethod.SetCustomCTAClickEnabled.rawValue -> {
        // The flag is stored even when the Video service is absent; in that case no listener is
        // set and the call still succeeds.
        FWGlobalDataUtil.setCustomCTAClickEnabled(call.arguments == true)
        // the players Dart opens leave the call to action to Dart: its tap goes to Dart
        GlobalDiScope.provideOrNull<Video>(createKey("", Video::class.java), ParametersHolder())?.setOnVideoCtaClickListener(
          if (call.arguments == true) {
            object : Video.OnVideoCtaClickListener {
              override fun onVideoCtaClick(info: VideoCtaInfo): Boolean {
                FWEventUtils.sendEvent(
                  methodChannel, FWSdkEventName.CustomCTAClick.rawValue,
                  mapOf(
                    "url" to info.actionUrl,
                    "video" to FWEventUtils.convertVideoPlaybackDetails2Map(FWModelUtils.convertVideoInfo2PlaybackDetails(info.videoInfo)),
                  ),
                )
                // Every CTA click is answered true while the custom CTA is enabled, after its url
                // and video were sent to Dart.
                return true
              }
            }
          } else {
            null
          },
        )
        result.success(null)
      }

      FWSdkModuleCallMethod.SetCustomShareUrlEnabled.rawValue -> {
        // As in every Boolean switch here, only an argument of exactly true enables it.
        FWGlobalDataUtil.setCustomShareUrlEnabled(call.arguments == true)
        result.success(null)
      }

      FWSdkModuleCallMethod.SetCustomShareUrl.rawValue -> {
        FWGlobalDataUtil.setCustomShareUrl(call.arguments as String?)
        result.success(null)
      }

      FWSdkModuleCallMethod.ChangeAppLanguage.rawValue -> {
        // A blank or missing language becomes null, and putString with null removes the key, which
        // clears the stored choice. Example: "  " gives null, "fr" stays "fr".
        val language = (call.arguments as String?)?.takeIf { it.isNotBlank() }
        // apply() writes asynchronously: the value is in memory at once but may reach disk later.
        context.getSharedPreferences(FWLanguageUtil.PREFERENCES, Context.MODE_PRIVATE).edit()
          .putString(FWLanguageUtil.KEY_LANGUAGE, language).apply()
        // The activity is recreated only under the RestartingActivity behavior, and only when a
        // resumed activity is known.
        if (FWFlutterSDK.languageBehavior == FWSwitchLanguageBehavior.RestartingActivity) {
          FWInitializationProvider.sInstance?.resumedActivity?.recreate()
        }
        // Answers true even when no activity was recreated.
        result.success(true)
      }

      FWSdkModuleCallMethod.SetDataTrackingLevel.rawValue -> {
        // An unknown or null name gives null, which is answered as INVALID_ARGUMENT with the
        // received value in the message, and the SDK setting stays unchanged.
        val level = enumByName<FwTrackingLevel>(call.arguments as String?)
        if (level == null) {
          result.error("INVALID_ARGUMENT", "Unknown tracking level: ${call.arguments}", null)
        } else {
          FireworkSdk.trackingLevel = level
          result.success(null)
        }
      }

      FWSdkModuleCallMethod.SetLivestreamPlayerDesignVersion.rawValue -> {
        // Same lookup and error rule as the tracking level; the design-version branch below works
        // the same way.
        val version = enumByName<FwLivestreamPlayerVersion>(call.arguments as String?)
        if (version == null) {
          result.error("INVALID_ARGUMENT", "Unknown livestream player version: ${call.arguments}", null)
        } else {
          FireworkSdk.livestreamPlayerVersion = version
          result.success(null)
        }
      }

      FWSdkModuleCallMethod.SetShortVideoPlayerDesignVersion.rawValue -> {
        val version = enumByName<FwVideoPlayerVersion>(call.arguments as String?)
        if (version == null) {
          result.error("INVALID_ARGUMENT", "Unknown video player version: ${call.arguments}", null)
        } else {
          FireworkSdk.videoPlayerVersion = version
          result.success(null)
        }
      }

      FWSdkModuleCallMethod.TrackPurchase.rawValue -> trackPurchase(call, result)

      FWSdkModuleCallMethod.OpenVideoPlayer.rawValue -> {
        // the player takes the settings Dart gave the SDK as a whole (share URL, CTA, ad badge)
        val viewOptions = FWConfigUtil.generateViewOptionsBuilder(context, FWVideoFeedPropsModel()).build()
        // A missing url is passed as an empty string; the SDK's launch result decides between
        // success and OPEN_VIDEO_PLAYER_FAILED with its message.
        when (val launched = FireworkSdk.startPlayer(viewOptions, call.argument<String>("url").orEmpty())) {
          is PlayerLaunchResult.Success -> result.success(null)
          is PlayerLaunchResult.Failure -> result.error("OPEN_VIDEO_PLAYER_FAILED", launched.message, null)
        }
      }

      FWSdkModuleCallMethod.SetVideoPlaybackEventEnabled.rawValue -> {
        val reporter = GlobalDiScope.provideOrNull<HostAppAnalyticsReporter>(
          createKey("", HostAppAnalyticsReporter::class.java), ParametersHolder())
        // Checked before the job is touched, so a failed call leaves any running forwarding as it
        // was.
        if (reporter == null) {
          result.error("SDK_NOT_INITIALIZED", "The video SDK is not started", null)
          return
        }
        // The old collection is cancelled first, so enabling twice never leaves two collectors
        // sending each event twice.
        playbackEvents?.cancel()
        playbackEvents = if (call.arguments == true) {
          // A new scope on the main dispatcher; the returned job is the only handle on it, which
          // is why it is kept for the next call to cancel.
          CoroutineScope(Dispatchers.Main).launch {
            // Only video analytics events are forwarded; other events on the reporter's stream are
            // skipped.
            reporter.events.filterIsInstance<VideoAnalyticsEvent>().collect { event ->
              FWEventUtils.sendEvent(
                methodChannel, FWSdkEventName.VideoPlayback.rawValue,
                mapOf(
                  // OnFirstQuartile: "firstQuartile"
                  "eventName" to event.javaClass.simpleName.removePrefix("On").replaceFirstChar { it.lowercase() },
                  "info" to event.videoInfo?.let {
                    // An event without videoInfo is sent with a null "info".
                    FWEventUtils.convertVideoPlaybackDetails2Map(FWModelUtils.convertVideoInfo2PlaybackDetails(it))
                  },
                ),
              )
            }
          }
        } else {
          null
        }
        result.success(null)
      }

      FWSdkModuleCallMethod.SetCustomVideoQuestionTermsAndConditionsClickEnabled.rawValue -> {
        val video = GlobalDiScope.provideOrNull<Video>(createKey("", Video::class.java), ParametersHolder())
        // Unlike the CTA switch, a missing Video service fails this call.
        if (video == null) {
          result.error("SDK_NOT_INITIALIZED", "The video SDK is not started", null)
          return
        }
        video.setOnQuestionTermsAndConditionsClickListener(
          if (call.arguments == true) {
            object : Video.OnQuestionTermsAndConditionsClickListener {
              override fun onQuestionTermsAndConditionsClick(title: String, url: String?) {
                // Sends only title and url; this callback gets no video details to add.
                FWEventUtils.sendEvent(
                  methodChannel, FWSdkEventName.VideoQuestionTermsAndConditionsClick.rawValue,
                  mapOf("title" to title, "url" to url),
                )
              }
            }
          } else {
            null
          },
        )
        result.success(null)
      }

      else -> result.notImplemented()
    }
  }

  /**
   * Checks orderId and the Shopping service, converts Dart's numbers and maps to the SDK's types,
   * reports the purchase, and answers success once that call returns.
   */
  private fun trackPurchase(call: MethodCall, result: Result) {
    val orderId = call.argument<String>("orderId")
    // An empty or whitespace-only orderId is rejected before the Shopping lookup.
    if (orderId.isNullOrBlank()) {
      result.error("INVALID_ARGUMENT", "orderId is required", null)
      return
    }
    val shopping = GlobalDiScope.provideOrNull<Shopping>(createKey("", Shopping::class.java), ParametersHolder())
    if (shopping == null) {
      result.error("SDK_NOT_INITIALIZED", "The video SDK is not started", null)
      return
    }
    // Products without a String productId are dropped; price defaults to 0.0 and quantity to 1.
    // Example: [{productId:"a", price:5, quantity:2}, {price:3}] gives one ProductItem("a", 5.0,
    // 2). Without a products argument the SDK gets null.
    val products = call.argument<List<Map<String, Any?>>>("products")?.mapNotNull { product ->
      val id = product["productId"] as String? ?: return@mapNotNull null
      ProductItem(id, (product["price"] as Number?)?.toDouble() ?: 0.0, (product["quantity"] as Number?)?.toInt() ?: 1)
    }
    // additionalInfo keeps only non-null values, turned into strings: {"a": 1, "b": null} becomes
    // {"a": "1"}, and a missing map becomes empty. Number arguments become Doubles, and missing
    // ones stay null.
    shopping.trackPurchase(
      orderId = orderId,
      value = call.argument<Number>("value")?.toDouble(),
      currencyCode = call.argument<String>("currencyCode"),
      countryCode = call.argument<String>("countryCode"),
      additionalInfo = call.argument<Map<String, Any?>>("additionalInfo")
        ?.mapNotNull { (key, value) -> value?.let { key to it.toString() } }?.toMap() ?: mutableMapOf(),
      products = products,
      shippingPrice = call.argument<Number>("shippingPrice")?.toDouble(),
      subtotal = call.argument<Number>("subtotal")?.toDouble(),
    )
    result.success(null)
  }

  /** The constant named [name] as Dart writes it ("essentialOnly", "v2"), null for another name. */
  private inline fun <reified T : Enum<T>> enumByName(name: String?): T? {
    // Underscores and case are ignored on both sides: "essential_only", "essentialOnly" and a
    // constant ESSENTIAL_ONLY all become "essentialonly".
    val key = name?.replace("_", "")?.lowercase() ?: return null
    // Returns the first match in declaration order.
    return enumValues<T>().firstOrNull { it.name.replace("_", "").lowercase() == key }
  }
}
