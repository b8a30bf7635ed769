/*
 * Connects the SDK's Shopping service to Dart in both directions. Settings from Dart configure it,
 * and the clicks and product hydration requests it reports go back to Dart. Every call first looks
 * up Shopping in the global DI scope and fails with SDK_NOT_INITIALIZED when it is absent. Init
 * installs the cart-click and hydration listeners, and each Set…Enabled call installs or removes
 * one click listener. The loader call sets the CTA button to Loading, and the completion call then
 * sets it to Success or Error. Apart from the channel, hydrationId is the only state kept between
 * calls.
 */
package com.torbedex.bridge.flutter.handler

import android.content.Context
import com.torbedex.bridge.flutter.models.FWShoppingModuleCallMethod
import com.torbedex.bridge.models.FWProductInfoViewConfigurationDeserializer
import com.torbedex.bridge.models.FWVideoShoppingProductDeserializer
import com.torbedex.bridge.utils.FWConfigUtil
import com.zendevia.common.product.Product
import com.zendevia.shopping.ProductHydrator
import org.json.JSONObject
import com.torbedex.bridge.flutter.utils.FWEventUtils
import com.torbedex.bridge.models.enums.FWVideoShoppingEventName
import com.torbedex.bridge.utils.FWLogUtils
import com.torbedex.bridge.utils.FWModelUtils
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.shopping.Shopping
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Handles the shopping module's channel (`FWChannelName.FireworkShoppingModule`): the player's
 * cart icon and count, the CTA buttons' state, the product views' look, the products Dart
 * hydrates, and which clicks Dart handles itself (they are sent to Dart on [methodChannel]).
 */
class FWShoppingModuleHandler(var methodChannel: MethodChannel?, private val context: Context? = null) : MethodCallHandler {
  /** Numbers the hydration requests sent to Dart (for the log). */
  private var hydrationId = 0

  override fun onMethodCall(call: MethodCall, result: Result) {
    val shopping = GlobalDiScope.provideOrNull<Shopping>(createKey("", Shopping::class.java), ParametersHolder())
    if (shopping == null) {
      result.error("SDK_NOT_INITIALIZED", "The video SDK is not started", null)
      return
    }
    // Only a Boolean true counts as enabled; false, null or any other value disables.
    val enabled = call.arguments == true
    when (call.method) {
      FWShoppingModuleCallMethod.Init.rawValue -> {
        // Cart taps are logged and sent to Dart, with the video's playback map as the whole
        // payload.
        shopping.setOnCartClickListener { videoInfo ->
          FWLogUtils.log { CartClickedLog()() }
          FWEventUtils.sendEvent(methodChannel, FWVideoShoppingEventName.CartIconClick.rawValue, videoMap(videoInfo))
        }
        // Each set of products the SDK wants filled goes to hydrateProducts, together with the
        // hydrator the player waits on.
        shopping.setOnProductHydrationListener { products, hydrator, videoInfo -> hydrateProducts(products, hydrator, videoInfo) }
        result.success(null)
      }

      FWShoppingModuleCallMethod.SetProductInfoViewConfiguration.rawValue -> {
        val configuration = FWProductInfoViewConfigurationDeserializer.deserialize((call.arguments as Map<*, *>?)?.let { JSONObject(it) })
        val context = context
        // A configuration that fails to deserialize, or a handler built without a context, is
        // answered with INVALID_ARGUMENT and changes nothing.
        if (configuration == null || context == null) {
          result.error("INVALID_ARGUMENT", "No product info view configuration", null)
          return
        }
        FWLogUtils.log { ProductInfoViewConfigurationLog(configuration)() }
        shopping.setShoppingViewOptions(FWConfigUtil.generateShoppingViewOptions(context, configuration))
        result.success(null)
      }

      FWShoppingModuleCallMethod.SetCartIconVisible.rawValue -> {
        // Visible uses the Callback behaviour, which pairs with the cart listener Init sets;
        // hidden sets NoCart.
        shopping.setShoppingCartBehaviour(if (enabled) Shopping.CartBehaviour.Callback else Shopping.CartBehaviour.NoCart)
        result.success(null)
      }

      FWShoppingModuleCallMethod.SetCartItemCount.rawValue -> {
        // Non-integer numbers are truncated and a null argument sets 0. Example: 2.7 gives 2.
        shopping.numberOfItemsInCart = (call.arguments as Number?)?.toInt() ?: 0
        result.success(null)
      }

      FWShoppingModuleCallMethod.SetCustomShoppingCTAEnabled.rawValue -> {
        shopping.setOnCtaButtonClicked(
          if (enabled) {
            Shopping.OnCtaButtonClickListener { productId, unitId, url, videoInfo, _ ->
              FWLogUtils.log { CartUpdateLog(productId, unitId)() }
              FWEventUtils.sendEvent(
                methodChannel, FWVideoShoppingEventName.CtaButtonClick.rawValue,
                mapOf("productId" to productId, "unitId" to unitId, "url" to url, "video" to videoMap(videoInfo)),
              )
            }
          } else {
            null
          },
        )
        result.success(null)
      }

      FWShoppingModuleCallMethod.SetCustomSecondaryCTAEnabled.rawValue -> {
        // The listener is given this handler; disabling passes null instead.
        shopping.setOnCtaSecondaryButtonClicked(if (enabled) CtaSecondaryButtonClickListener(this) else null)
        result.success(null)
      }

      FWShoppingModuleCallMethod.SetCustomTapProductCardEnabled.rawValue -> {
        shopping.setOnProductCardClickListener(if (enabled) ProductCardClickHandler(this) else null)
        result.success(null)
      }

      FWShoppingModuleCallMethod.SetCustomClickLinkButtonEnabled.rawValue -> {
        shopping.setOnProductLinkClickListener(
          if (enabled) {
            Shopping.OnProductLinkClickListener { productId, unitId, url, videoInfo, _ ->
              FWEventUtils.sendEvent(
                methodChannel, FWVideoShoppingEventName.LinkButtonClick.rawValue,
                mapOf("productId" to productId, "unitId" to unitId, "url" to url, "video" to videoMap(videoInfo)),
              )
              // True for every link tap, once its product, unit, url and video have been sent to
              // Dart.
              true
            }
          } else {
            null
          },
        )
        result.success(null)
      }

      FWShoppingModuleCallMethod.ShowShoppingCTALoader.rawValue -> {
        // Only sets the status; the completion call below sets it again.
        shopping.setCtaButtonStatus(Shopping.CtaButtonStatus.Loading)
        result.success(null)
      }

      FWShoppingModuleCallMethod.CompleteShoppingCTAHandlingProcess.rawValue -> {
        // Dart tells whether it handled the CTA (true, or a "success" result); anything else fails it.
        val done = call.arguments == true || (call.arguments as? Map<*, *>)?.get("success") == true
        // Example: true or {"success": true} gives Success; false, null or {"success": "true"}
        // gives Error.
        shopping.setCtaButtonStatus(if (done) Shopping.CtaButtonStatus.Success else Shopping.CtaButtonStatus.Error)
        result.success(null)
      }

      else -> result.notImplemented()
    }
  }

  /** A product card tap Dart handles: sent to Dart; true, so the SDK opens nothing itself. */
  fun handleProductCardClick(productId: String, unitId: String, url: String, videoInfo: VideoInfo): Boolean {
    FWEventUtils.sendEvent(
      methodChannel, FWVideoShoppingEventName.ProductCardClick.rawValue,
      mapOf("productId" to productId, "unitId" to unitId, "url" to url, "video" to videoMap(videoInfo)),
    )
    return true
  }

  /**
   * Asks Dart for the products of a video; the player waits for Dart's answer (a list of products,
   * each named by its productId), and takes the products as they are when Dart fails.
   */
  private fun hydrateProducts(products: List<Product>, hydrator: ProductHydrator, videoInfo: VideoInfo) {
    // Counted before the channel check, so skipped requests still use up a number.
    val id = ++hydrationId
    FWLogUtils.log { HydrateProductLog(id)() }
    // Read once into a local, since methodChannel is a public var that can be replaced or cleared
    // between the check and the call.
    val channel = methodChannel
    if (channel == null) {
      // With no channel to ask, the hydration ends at once, so the player does not wait.
      hydrator.completeHydration()
      return
    }
    // Each product goes with its units and their prices; the currency code is sent by its enum
    // name.
    val arguments = mapOf(
      "products" to products.map { product ->
        mapOf(
          "productId" to product.id,
          "name" to product.name,
          "description" to product.description,
          "currency" to product.currency,
          "units" to product.units.map { unit ->
            mapOf("unitId" to unit.id, "name" to unit.name, "price" to mapOf("amount" to unit.price.amount, "currencyCode" to unit.price.currencyCode.name))
          },
        )
      },
      "video" to videoMap(videoInfo),
    )
    // Dart's answer comes back asynchronously on this Result, and each of its three outcomes ends
    // with completeHydration.
    channel.invokeMethod(FWVideoShoppingEventName.ProductHydration.rawValue, arguments, object : Result {
      override fun success(answer: Any?) {
        (answer as? List<*>)?.forEach { item ->
          val videoProduct = FWVideoShoppingProductDeserializer.deserialize((item as? Map<*, *>)?.let { JSONObject(it) })
          // Entries that aren't maps, fail to deserialize, or name no product in the list are
          // skipped; a match implies that both product.id and videoProduct are non-null.
          val product = products.firstOrNull { it.id != null && it.id == videoProduct?.productId } ?: return@forEach
          // Dart's name and description take precedence over the product's; when both descriptions
          // are null, an empty string is used.
          hydrator.hydrate(
            product.id!!,
            ProductHydrationAction(
              videoProduct!!.name ?: product.name, videoProduct.description ?: product.description.orEmpty(), videoProduct, product,
            ),
          )
        }
        // Called once after all matches, even when Dart returned no list.
        hydrator.completeHydration()
      }

      override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        hydrator.completeHydration()
      }

      override fun notImplemented() {
        hydrator.completeHydration()
      }
    })
  }

  /**
   * The playback-details map sent as "video" in each click event and in the hydration request.
   */
  private fun videoMap(videoInfo: VideoInfo) =
    FWEventUtils.convertVideoPlaybackDetails2Map(FWModelUtils.convertVideoInfo2PlaybackDetails(videoInfo))
}
