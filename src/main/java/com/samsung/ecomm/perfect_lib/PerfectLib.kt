/*
 * Bridges a Flutter host to a native try-on SDK for watches and rings. Flutter calls arrive
 * through the PerfectLibPlugin methods. These either store configuration and catalogue data in
 * process-wide companion fields, or forward to SkuHandler through callback adapters. preInit must
 * run before initialisePerfectSDK, which otherwise fails. openVTO chooses the colour palette and
 * starts WatchVTOActivity. While attached to an engine, a private receiver relays
 * sendLogs/sendEvents broadcasts back to Flutter.
 */
package com.samsung.ecomm.perfect_lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.renvivel.perfectlib.PerfectEffect
import com.renvivel.perfectlib.SkuHandler
import com.samsung.ecomm.perfect_lib.ui.BridgeClearLauncher
import com.samsung.ecomm.perfect_lib.ui.BridgeLauncher
import com.samsung.ecomm.perfect_lib.ui.WatchVTOActivity
import com.samsung.shared_vto.NativeToSharedBridge
import io.flutter.embedding.engine.plugins.FlutterPlugin
import java.util.Objects
import unnamed.EventLogger
import unnamed.LogLevel
import unnamed.PerfectLibLogger
import unnamed.PerfectLibPlugin
import unnamed.VTOBand
import unnamed.VTOCase
import unnamed.VTOColor
import unnamed.VTODevice
import unnamed.VTOProduct
import unnamed.VTORing
import unnamed.VTOWatch

class PerfectLib : FlutterPlugin, PerfectLibPlugin {

    companion object{
        /**
         * A missing key falls back to white, but a malformed hex value in the map makes parseColor
         * throw IllegalArgumentException.
         */
        fun getColorFromUiMap(key: String): Color {
            return Color(
                android.graphics.Color.parseColor(
                    uiColors[key] ?: "#ffffff"
                )
            )
        }


        /**
         * Both palettes are set from Flutter, and openVTO copies one of them into uiColors.
         */
        var uiColorsDark: Map<String, String>? = null
        var uiColorsLight: Map<String, String>? = null
        /**
         * Compose state backs this field, so composables that read uiColors recompose when openVTO
         * swaps the palette.
         */
        var uiColors: Map<String, String> by mutableStateOf(emptyMap())
        var uiTexts: Map<String, String>? = null
        var enableDarkThemeSupport : Boolean  = false
        var device: VTODevice? = null
        var watches: List<VTOWatch>? = null
        var rings: List<VTORing>? = null
        var cases: List<VTOCase>? = null
        var colors: List<VTOColor>? = null
        var bands: List<VTOBand>? = null
        /**
         * This is the productId from the latest openVTO call, which may be null.
         */
        var initialEffectToApply: String? = null
        var sourcePage : String? = null
        var debugMode: Boolean = false;
        /**
         * openVTO resets this on every call: it is false for page source "PDP" and true otherwise.
         */
        var showBuyNowButton = true;
        // The key initialisePerfectSDK is given; the try-on screen hands it to the hand camera.
        var clientId: String? = null
        // The watch try-on (preInit's WATCH): the hand camera takes one wrist and gives the watch applier.
        var enableHandcam: Boolean? = null
        // What the screen's reset button runs; nothing sets one yet.
        var reset: (() -> Unit)? = null
        /**
         * applyEffect takes an effect id and a completion that receives a Boolean. clearEffect
         * takes only the completion.
         */
        var applyEffect: ((String, (Boolean) -> Unit) -> Unit)? = BridgeLauncher()
        var clearEffect: (((Boolean) -> Unit) -> Unit)? = BridgeClearLauncher()
    }



    /**
     * These fields are set in onAttachedToEngine and cleared on detach. While they are null,
     * relayed messages are silently dropped.
     */
    private var logger : PerfectLibLogger? = null
    private var eventLogger : EventLogger? = null
    private var applicationContext: Context? = null

    // Forwards log and event messages sent via sendLogs/sendEvents to the Flutter side
    private val broadCastReceiver = object : BroadcastReceiver() {
        // A null intent, or a missing or unknown MESSAGE_TYPE, is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let { intentData ->
                val messageType = intentData.getStringExtra("MESSAGE_TYPE")
                messageType?.let {
                    if (messageType == "LOG_MESSAGE") {
                        val levelString = intentData.getStringExtra("LOG_LEVEL")
                        // A missing level falls back to ERROR. A name with no matching constant
                        // makes valueOf throw inside onReceive.
                        val level = levelString?.let { LogLevel.valueOf(it) } ?: LogLevel.ERROR
                        val message = intentData.getStringExtra("LOG_CONTENT")
                        logger?.log(level, message ?: "") { }
                    } else if (messageType == "EVENT_MESSAGE") {
                        val eventName = intentData.getStringExtra("EVENT_NAME")
                        val eventBundle = intentData.getBundleExtra("EVENT_CONTENT")
                        val itemsHashMap = HashMap<String, String>()

                        eventBundle?.keySet()?.let { keySet ->
                            for (key in keySet) {
                                // Only string values are copied, so null or non-string entries are
                                // left out of the map.
                                eventBundle.getString(key)?.let { value ->
                                    itemsHashMap[key] = value
                                }
                            }
                        }

                        val eventContent = itemsHashMap
                        // A missing event name is sent as an empty string, and the Flutter reply
                        // is ignored.
                        eventLogger?.logEvent(eventName ?: "", eventContent) { }
                    }
                }
            }
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        applicationContext = flutterPluginBinding.applicationContext

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.perfect_lib.MESSAGE_PIPE")
        // RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts, which is what
        // sendEvents and sendLogs produce.
        ContextCompat.registerReceiver(
            applicationContext!!, broadCastReceiver, intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // This registers the plugin as the handler for Flutter calls. Passing null on detach
        // removes it.
        PerfectLibPlugin.setUp(flutterPluginBinding.binaryMessenger, this)
        eventLogger = EventLogger(Objects.requireNonNull(flutterPluginBinding.binaryMessenger))
        logger = PerfectLibLogger(flutterPluginBinding.binaryMessenger)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The receiver must be unregistered with the same context before that context is cleared.
        applicationContext?.unregisterReceiver(broadCastReceiver)
        applicationContext = null
        PerfectLibPlugin.setUp(binding.binaryMessenger, null)
        eventLogger = null
        logger = null
    }

    override fun setUITexts(textMap: Map<String, String>) {
        uiTexts = textMap; 
    }

    override fun setUIColorsLight(uiColorMap: Map<String, String>) {
        uiColorsLight = uiColorMap; 
    }

    override fun setUIColorsDark(uiColorMap: Map<String, String>) {
        uiColorsDark = uiColorMap; 
    }

    /**
     * This must run before initialisePerfectSDK, which checks that device is set. Hand camera is
     * enabled only for WATCH.
     */
    override fun preInit(vtoDevice: VTODevice, enableDarkTheme: Boolean) {
        enableDarkThemeSupport = enableDarkTheme;
        device = vtoDevice
        enableHandcam = vtoDevice == VTODevice.WATCH
    }

    override fun openVTO(
        productId: String?,
        isRtl: Boolean,
        pageSource: String?,
        callback: (Result<Unit>) -> Unit
    ) {
        try {
            // These steps clear the previous session's UI state and appliers so the new screen
            // starts without them.
            NativeToSharedBridge.resetUIState()
            SdkUtility.ringVtoApplier = null
            SdkUtility.watchVtoApplier = null
            SdkUtility.handCam = null
            initialEffectToApply = productId

            // This is null when no context is attached, and then the dark branch cannot be taken.
            val nightModeFlags = applicationContext?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

            // For example, with night mode on and a dark map set but enableDarkThemeSupport false,
            // the light palette is used. If neither map is set, uiColors keeps its previous value.
            if(nightModeFlags == Configuration.UI_MODE_NIGHT_YES  &&  uiColorsDark != null  &&  enableDarkThemeSupport){
                uiColors = uiColorsDark!!
            }
            else if (uiColorsLight != null) {
                uiColors = uiColorsLight!!
            }

            sourcePage = pageSource
            showBuyNowButton = sourcePage != "PDP";

            val myIntent = Intent(applicationContext, WatchVTOActivity::class.java)
            // NEW_TASK is needed to start an activity from the application context. SINGLE_TOP
            // reuses the activity if it is already on top.
            myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            myIntent.putExtra("DEFAULT_GUID", productId)
            myIntent.putExtra("IS_RTL", isRtl)

            applicationContext?.startActivity(myIntent)
            callback(Result.success(Unit))
        } catch (e: Exception) {
            // Any exception from the steps above goes back to Flutter as a failure instead of
            // propagating.
            callback(Result.failure(e))
        }
    }

    override fun setWatchData(
        watchList: List<VTOWatch>,
        caseList: List<VTOCase>,
        colorList: List<VTOColor>,
        bandList: List<VTOBand>
    ) {
        watches = watchList; 
        cases = caseList; 
        colors = colorList; 
        bands = bandList; 
    }

    override fun setRingData(ringList: List<VTORing>) {
        rings = ringList; 
    }

    override fun isSyncRequired(vtoDevice: VTODevice, callback: (Result<Boolean>) -> Unit) {
        val api = SkuHandler.getInstance()

        // The when is exhaustive over RING and WATCH, so adding a VTODevice constant breaks
        // compilation here until it is mapped.
        val dev = when (vtoDevice) {
            VTODevice.RING -> PerfectEffect.RING
            VTODevice.WATCH -> PerfectEffect.WATCH
        }

        // The result arrives asynchronously through the adapter, not from this method.
        api.checkNeedToUpdateByEffect(dev, IsSyncRequiredCallback(callback))
    }

    override fun syncWithServer(vtoDevice: VTODevice, callback: (Result<Unit>) -> Unit) {
        val api = SkuHandler.getInstance()

        val dev = when (vtoDevice) {
            VTODevice.RING -> PerfectEffect.RING
            VTODevice.WATCH -> PerfectEffect.WATCH
        }

        api.syncSkuListByEffect(dev, SyncWithServerCallback(callback))
    }

    override fun getWatches(callback: (Result<List<VTOProduct>>) -> Unit) {
        val sdkApi = SkuHandler.getInstance()
        // getWatches and getRings differ only in the effect queried and the adapter that converts
        // the result to VTOProduct lists.
        sdkApi.getListByEffect(PerfectEffect.WATCH, GetWatchesCallback(callback))
    }

    override fun getRings(callback: (Result<List<VTOProduct>>) -> Unit) {
        val sdkApi = SkuHandler.getInstance()
        sdkApi.getListByEffect(PerfectEffect.RING, GetRingsCallback(callback))
    }

    override fun initialisePerfectSDK(
        apiKey: String,
        productPATH: String,
        isDebugMode: Boolean,
        isUAT: Boolean,
        callback: (Result<Unit>) -> Unit
    ) {
        // debugMode and clientId are stored even when the checks below fail.
        debugMode = isDebugMode;
        clientId = apiKey
        // Initialisation runs only when preInit has set device and an engine context exists.
        // Otherwise the callback gets one of the two failures below, and the device check comes
        // first.
        device?.let {
            applicationContext?.let {
                SdkUtility.initSdk(
                    device!!,
                    applicationContext!!,
                    object : InitialisePerfectSdkCallback(callback) {
                        // Success reaches callback through InitialisePerfectSdkCallback; a null
                        // throwable becomes a generic exception.
                        override fun onFailure(throwable: Throwable?) {
                            callback(
                                Result.failure(
                                    throwable
                                        ?: Exception("Unknown error")
                                )
                            )
                        }
                    },
                    productPATH,
                    apiKey,
                    isDebugMode,
                    isUAT
                )
            } ?: run {
                callback(Result.failure(Exception("Failed to initialize Perfect Lib as the activity is null")))
            }
        } ?: run {
            callback(Result.failure(Exception("preInit should be called prior before calling any sdk functions")))
        }
    }
}
