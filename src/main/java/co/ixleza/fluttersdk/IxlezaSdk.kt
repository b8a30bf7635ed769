/*
 * Registers a Flutter plugin on the "ixleza_sdk" method channel and routes every incoming call by
 * its method name to a new Handler. onAttachedToEngine must run first because it fills both
 * lateinit fields used later. A call whose name matches is answered with success(null) after its
 * handler returns; an unknown name gets notImplemented.
 */
package co.ixleza.fluttersdk

import android.content.Context

import co.ixleza.sdk.Ixleza

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class IxlezaSdk: FlutterPlugin, MethodChannel.MethodCallHandler {
  private lateinit var channel : MethodChannel
  private lateinit var context : Context

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The application context is stored so that initialize can pass it to the SDK later.
    context = flutterPluginBinding.applicationContext
    // The channel name must match the one used on the Dart side, or no calls arrive.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "ixleza_sdk")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
      // The handler holds this call only, so argument reads never mix between calls.
      val handler = Handler(call)
      // "emptyCart" takes no arguments, so it calls the SDK directly instead of going through
      // Handler.
      when (call.method) {
          "initialize" -> handler.handleInitialize(context)
          "loggedIn" -> handler.handleLoggedIn()
          "hashedLoggedIn" -> handler.handleHashedLoggedIn()
          "loggedInAffiliate" -> handler.handleAffiliateLoggedIn()
          "hashedLoggedInAffiliate" -> handler.handleHashedAffiliateLoggedIn()
          "signUp" -> handler.handleSignUp()
          "hashedSignUp" -> handler.handleHashedSignUp()
          "custom" -> handler.handleCustom()
          "purchaseEvent" -> handler.handlePurchase()
          "click" -> handler.handleLink()
          "screenView" -> handler.handleScreenView()
          "addToCart" -> handler.handleAddToCart()
          "viewItem" -> handler.handleViewItem()
          "selectSKU" -> handler.handleSelectSKU()
          "viewCategory" -> handler.handleViewCategory()
          "viewSearch" -> handler.handleViewSearch()
          "setContextInfoTrackingEnabled" -> handler.handleSetContextInfoTrackingEnabled()
          "emptyCart" -> Ixleza.getInstance().trackEmptyCart()
          "textOptIn" -> handler.handleTextOptIn()
          "setLogLevel" -> handler.handleSetLogLevel()

          "carRentalProgress" -> handler.handleCarRentalProgress()
          "carRentalAddToCart" -> handler.handleCarRentalAddToCart()
          "hotelRentalProgress" -> handler.handleHotelRentalProgress()
          "hotelRentalAddToCart" -> handler.handleHotelRentalAddToCart()
          "rentalPurchase" -> handler.handleRentalPurchase()

          "appPushTokenSet" -> handler.handleAppPushTokenSet()
          "appPushOptIn" -> handler.handleAppPushOptIn()
          "appPushOptOut" -> handler.handleAppPushOptOut()
          "appPushOpened" -> handler.handleAppPushOpened()
          "appPushDelivered" -> handler.handleAppPushDelivered()
          else -> { result.notImplemented(); return }
      }
      // Reached for every matched name, even when a handler skipped tracking because arguments
      // were missing; if a handler throws, this line is not reached.
      result.success(null)

  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Clearing the handler stops further calls from being delivered to this instance.
    channel.setMethodCallHandler(null)
  }
}
