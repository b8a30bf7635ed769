/*
 * Flutter host activity. configureFlutterEngine creates the method and event channels, attaches
 * their handlers and registers the try-on view factory. Several fields are state shared with the
 * handlers: eventSink carries download progress and is also given to chatComponent,
 * appVersionUpdateChannel carries update calls, timezoneIntentFilter records whether the time
 * change receiver is registered, and enableCookieManager decides whether onPause flushes cookies.
 * Dart starts audio playback monitoring and timezone monitoring, and onDestroy tears both down.
 * Voice search keeps the pending Dart result in a field and completes it from an activity result
 * launcher.
 */
package com.samsung.ecomm.global.shop_app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.AudioPlaybackConfiguration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.samsung.ecomm.NativeViewFactory
import com.samsung.ecomm.NativeViewNew
import com.samsung.ecomm.quavitro.ChatComponent
import com.torbedex.bridge.utils.FWLanguageUtil
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : FlutterFragmentActivity() {


    private lateinit var upiChannel: MethodChannel
    private lateinit var openUpiChannel: MethodChannel
    private lateinit var arChannel: MethodChannel
    private lateinit var notificationChannel: MethodChannel
    private lateinit var samsungAccountGlobalChannel: MethodChannel
    private lateinit var samsungShopGeneralChannel: MethodChannel
    lateinit var appVersionUpdateChannel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * Set when Dart listens on event_channel and used by ApkDownloadProgress; while it is null,
     * progress reports have no effect.
     */
    var eventSink: EventSink? = null
    /**
     * Receives the same listen and cancel events as event_channel's stream handler.
     */
    val chatComponent = ChatComponent(this)
    /**
     * Non-null only while Dart listens on the audio playback stream; onCancel and onDestroy
     * unregister and clear it.
     */
    private var callback: AudioCallbackHandler? = null

    private val SEM_AUTHORITY_SVI_APP = "com.samsung.android.honeyboard.provider.VoiceLanguageListProvider"
    private val SEM_KEY_SVI_APP_LOCALE = "is_honeyvoice_locale_supported"
    /**
     * Voice search launches only when exactly this many activities answer the STT intent.
     */
    private val SUPPORT = 1
    private var audioManager: AudioManager ?=null
    private var audioManagerEventSink: EventSink ?=null

    /** Channel for monitoring timezone change events. */
    private var timezoneChannel: MethodChannel ?=null
    /** Filter for timezone change broadcasts; non-null while monitoring is active. */
    var timezoneIntentFilter: IntentFilter ?=null
    /**
     * Written by SamsungSdkChannelHandler from Dart and read in onPause to decide whether to flush
     * cookies.
     */
    var enableCookieManager = false


    override fun attachBaseContext(newBase: Context) {
        // Wraps newBase with FWLanguageUtil's updateBaseContextLocale before the activity attaches
        // it.
        super.attachBaseContext(FWLanguageUtil.getInstance(newBase).updateBaseContextLocale(newBase))
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Prefix shared by most channel names; the notification, timezone and voice search
        // channels spell their names out in full.
        val channel = "com.samsung.ecomm.global"
        // Holds SamsungApp.appContext; its only use below is the notification permission update.
        val registrar = SamsungApp.appContext
        val messenger = flutterEngine.dartExecutor.binaryMessenger

        this.arChannel = MethodChannel(messenger, "$channel/ar")
         notificationChannel = MethodChannel(messenger, "com.samsung.ecomm.global/notification")

        samsungAccountGlobalChannel = MethodChannel(messenger,
            "$channel/samsung_sdk_global", StandardMethodCodec.INSTANCE);

        samsungShopGeneralChannel = MethodChannel(messenger,
            "$channel/general_channel", StandardMethodCodec.INSTANCE);

         appVersionUpdateChannel =
             MethodChannel(messenger, "$channel/app_version_update_channel");

        // Stream that carries update progress maps and chat events to Dart; see eventSink.
        eventChannel = EventChannel(messenger, "$channel/event_channel");
        this.upiChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "$channel/upi_channel")

        this.openUpiChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "$channel/open_upi_channel")


        timezoneChannel =MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.samsung.ecomm.global.shop_app/timezone_channel"
        )
        // The handler registers and unregisters timeChangeReceiver on this activity, tracking the
        // state in timezoneIntentFilter.
        timezoneChannel?.setMethodCallHandler(TimezoneChannelHandler(this))

        // The hand try-on camera view Dart embeds: it tells Dart on this channel when it must close or a SKU
        // failed (dismissVtoView, couldNotProcessTheSKU), and Dart hands it the SKUs to try on (passWatchSkus).
        val vtoChannel = MethodChannel(messenger, "$channel/vto_channel")
        vtoChannel.setMethodCallHandler { call, result ->
            if (call.method == "passWatchSkus") {
                @Suppress("UNCHECKED_CAST")
                NativeViewNew.handlePassWatchSkus(call.arguments as Map<String, Any>, vtoChannel)
                result.success(null)
            } else {
                result.notImplemented()
            }
        }
        // Flutter embeds vto_view views through this factory, which receives the fragment manager,
        // the engine and vtoChannel.
        flutterEngine.platformViewsController.registry.registerViewFactory(
            "$channel/vto_view", NativeViewFactory(this, supportFragmentManager, flutterEngine, vtoChannel))

        // May be null; every use below goes through a safe call, so without it audio monitoring
        // does nothing.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        EventChannel(messenger, "$channel/audio_playback_monitor_stream").setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventSink?) {
                audioManagerEventSink=events
                // A fresh handler is made for each listen, so its lastCount starts at -1 again. It
                // is registered on the main looper so callbacks and sink calls run on the UI
                // thread.
                callback = AudioCallbackHandler(audioManagerEventSink)
                audioManager?.registerAudioPlaybackCallback(callback!!, Handler(Looper.getMainLooper()))
            }

            override fun onCancel(arguments: Any?) {
                // Unregisters only when a callback exists, so a cancel without an earlier listen
                // only clears the sink.
                callback?.let {
                    audioManager?.unregisterAudioPlaybackCallback(it)
                    callback = null
                }
                audioManagerEventSink=null
            }
        })

        upiChannel.setMethodCallHandler(UpiChannelHandler())

        openUpiChannel.setMethodCallHandler { call, result -> if(call.method == "openUpiAppIntent"){
            val upiAppIntent = call.argument<String>("upiAppIntent");
            // UPI apps are launched with request code 2; the AR channel below uses 1.
            try {startActivityForResult(parseExternalIntentUri(upiAppIntent), 2);
                result.success(null)
            } catch (e: ActivityNotFoundException) {
                Log.d("MainActivity", "openUpiChannel failed ${e.message}")
                result.error("ACTIVITY_NOT_FOUND", e.message, null)
            }

        } else { result.notImplemented() } }

        arChannel.setMethodCallHandler { call, result -> if(call.method == "startActivityForResult"){
            val intent = call.argument<String>("intent");
            try {startActivityForResult(parseExternalIntentUri(intent), 1);
                result.success(null)
            } catch (e: ActivityNotFoundException) {
                Log.d("MainActivity", "openArChannel failed ${e.message}");
                result.error("ACTIVITY_NOT_FOUND", e.message, null)
            }

        } else { result.notImplemented() } }

        notificationChannel.setMethodCallHandler { call, result -> if(call.method == "updateNotificationPermissionPreferences"){
            val isEnabled = call.argument<Boolean>("isEnabled");
            Log.d("MainActivity", "notificationChannel method call invoked updateNotificationPermissionPreferences $isEnabled ");
            // isEnabled must be sent, because the !! throws when it is missing; no callback is
            // passed.
            SmpManager.updateNotificationPermissionStatus(registrar, isEnabled!!, null);
            result.success(null)

        } else { result.notImplemented() } }
        samsungAccountGlobalChannel.setMethodCallHandler(SamsungSdkChannelHandler(this))
        samsungShopGeneralChannel.setMethodCallHandler(GeneralChannelHandler(this))

        appVersionUpdateChannel.setMethodCallHandler(AppVersionUpdateChannelHandler(this))

        eventChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventSink?) {
                eventSink = events
                // Cancels are forwarded to chatComponent too, but eventSink itself is only cleared
                // in onDestroy.
                chatComponent.onListen(arguments, events)
                Log.d("Android", "EventChannel onListen called")
            }

            override fun onCancel(arguments: Any?) {
                chatComponent.onCancel(arguments)
                Log.w("Android", "EventChannel onCancel called")
            }
        })

        //Voice search
        samsungVoiceSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Removes every "/p" from the returned query, e.g. "galaxy/p" becomes "galaxy".
                // The pending Dart result is completed only for RESULT_OK with a non-null query.
                val queryForWithoutP = it.data?.getStringExtra("query")?.replace("/p","");
                if(queryForWithoutP != null) samsungVoiceSearchMethodChannel?.success(queryForWithoutP);
            }
        }

        val samsungVoiceSearch: MethodChannel = MethodChannel(messenger, "com.samsung.ecomm.global/honey_voice_search")
        // Each call stores its result for the launcher callback above, replacing any earlier
        // pending result.
        samsungVoiceSearch.setMethodCallHandler{ call, result ->   samsungVoiceSearchMethodChannel = result
            var voiceLanguageListResponse: EventChannel.EventSink ?= null
            // Set only when the provider returns at least one row; the finally block launches
            // voice search only in that case.
            var needToLaunch: Boolean ?= false
            try {
                val contentResolver: ContentResolver = this.contentResolver
                val c: Cursor?= contentResolver.query(Uri.parse("content://" + SEM_AUTHORITY_SVI_APP + "/" + SEM_KEY_SVI_APP_LOCALE), null, null, null, null)
                if (c != null) {
                    if (c.moveToFirst()) {
                        // The methods of this sink do nothing, so its success and error calls have
                        // no effect; on the other paths it stays null.
                        voiceLanguageListResponse = object: EventChannel.EventSink {

                            override fun endOfStream() {}
                            override fun success(event: Any?) {}
                            override fun error(
                                errorCode: String?,
                                errorMessage: String?,
                                errorDetails: Any?
                            ) {}

                        }
                        voiceLanguageListResponse?.success("Locale supported");
                        needToLaunch = true
                    } else {
                        voiceLanguageListResponse?.error("25","SVI not supported",null)
                        result.error("25","SVI not supported",null)
                    }
                    // Closed on both the row and no-row paths; a null cursor is reported to Dart
                    // as error 26.
                    c.close()
                } else {
                    voiceLanguageListResponse?.error("26", "samsung voice search locale not supported",null)
                    result.error("26", "samsung voice search locale not supported",null)
                }
            } catch (e:  java.lang.Exception) {
                voiceLanguageListResponse?.error("11", "samsung voice search locale not supported", null)
                result.error("11", "samsung voice search locale not supported", null)
            } finally {
                try {
                    if(needToLaunch==true){
                        // Once the count check passes, the intent is pinned to com.samsung.vivoice
                        // and BuildConfig.locale is passed as defaultLocale.
                        val intent: Intent = Intent("com.samsung.vivoice.action.STT")
                        @Suppress("DEPRECATION")
                        val size: Int = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size;
                        // E.g. one matching activity launches; zero or two matching activities
                        // return error 25 to Dart.
                        if (size == SUPPORT){
                        Log.i("Android", "Voice search support available model : "+Build.MODEL+".")
                        intent.setPackage("com.samsung.vivoice")
                        intent.putExtra("defaultLocale", BuildConfig.locale)
                       samsungVoiceSearchLauncher.launch(intent);
                    } else {
                        Log.i("Android", "Voice search support not available model : "+Build.MODEL+". No of Apps : "+size)
                        result.error("25","SVI not supported",null)
                    }
                    }
                } catch (e:  java.lang.Exception) {
                 // e.printStackTrace() returns Unit, so the log line holds no stack; the trace
                 // goes to standard error.
                 Log.i("Android", "Voice search exception. ${e.printStackTrace()}");
                 result.error("11", "samsung voice search locale not supported", null)
                }
            }
            }

    }

    /**
     * Forwards time and time zone changes to Dart as timezoneChanged; it is registered only
     * between the start and stop monitoring calls.
     */
    val timeChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED -> {
                    timezoneChannel?.invokeMethod("timezoneChanged", null)
                }
            }
        }
    }

    /**
     * Counts playback configurations whose usage is USAGE_MEDIA and sends the count to Dart only
     * when it changes.
     */
    class AudioCallbackHandler(private val eventSink: EventSink?) : AudioManager.AudioPlaybackCallback() {
        /**
         * -1 never equals a real count, so the first callback always emits, even a count of 0;
         * counts 2, 2, 0 send 2 and then 0.
         */
        private var lastCount: Int = -1
        override fun onPlaybackConfigChanged(configs: List<AudioPlaybackConfiguration>) {
            val count = configs.count {
                it.audioAttributes?.usage == AudioAttributes.USAGE_MEDIA
            }
            if (count != lastCount) {
                lastCount = count
                Log.d("AudioMonitor", "Active media players: $count");
                eventSink?.success(count)
            }
        }
    }


    /**
     * Same cleaning as GeneralChannelHandler.parseExternalIntentUri, checked against this
     * activity's packageName; the nullable uri goes straight to Intent.parseUri.
     */
    private fun parseExternalIntentUri(uri: String?): Intent {
        val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        intent.setSelector(null)
        intent.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        if (intent.component?.packageName == packageName) intent.setComponent(null)
        if (intent.`package` == packageName) intent.setPackage(null)
        return intent
    }

    /**
     * Pending Dart result for voice search, answered by the samsungVoiceSearchLauncher callback.
     */
    private var samsungVoiceSearchMethodChannel: MethodChannel.Result? = null;
    private lateinit var samsungVoiceSearchLauncher:ActivityResultLauncher<Intent>;

    fun stopTimezoneMonitoring() {
        // The filter is nulled after the unregister attempt even when that throws, so a later
        // start registers the receiver again.
        timezoneIntentFilter?.let {
            try {
                unregisterReceiver(timeChangeReceiver)
                Log.d("MainActivity", "Timezone monitoring stopped via method channel.")
            } catch (e: IllegalArgumentException) {
                // This can happen if the receiver was not registered
                Log.e("MainActivity", "TimeChangeReceiver was not registered.", e)
            }
            timezoneIntentFilter = null // Mark as inactive
        } ?: run {
            Log.d("MainActivity", "Timezone monitoring was not active.")
        }
    }

    override fun onDestroy() {
        super.onDestroy();
        callback?.let {
            audioManager?.unregisterAudioPlaybackCallback(it)
            callback = null
        }
        // Unregisters the time change receiver if Dart left monitoring on.
        stopTimezoneMonitoring()

        audioManagerEventSink = null
        eventSink=null
        Log.d("MainActivity", "MainActivity onDestroy - AudioManager cleaned up")
    }

    override fun onNewIntent(intent: Intent) {
        // Exceptions from the superclass's onNewIntent are logged instead of ending the activity.
        try{super.onNewIntent(intent)}catch (e: Exception) { Log.e("MainActivity", "onNewIntent failed", e) }
    }

    companion object {
        @JvmStatic
        fun getDeviceModelCodeWithReflection(): String? {
            // Reads the ril.product_code system property by reflection on
            // android.os.SystemProperties; any exception, including a missing class or method,
            // gives null.
            return try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
                val productCode = getMethod.invoke(null, "ril.product_code") as String?
                productCode
            } catch (e: Exception) {
                Log.e("ReflectionError", "Error accessing ril.product_code: ${e.message}")
                null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // CookieManager.flush blocks until cookies are written, so it runs on Dispatchers.IO
        // inside lifecycleScope instead of on the UI thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Read when the coroutine runs, not at the moment onPause is called.
                    if (enableCookieManager) {
                        CookieManager.getInstance().flush()
                        Log.e(
                            "MainActivity",
                            " CookieSync:: Flush cookies from CookieManager invoked"
                        )
                    } else {
                        Log.e(
                            "MainActivity",
                            " CookieSync:: Flush cookies from CookieManager & Sync cookies from CookieSyncManager not invoked"
                        )
                    }
                } catch (e: Exception) {
                    Log.e("MainActivity", "CookieSync:: Exception in CookieManager/CookieSyncManager - ${e.message}")
                }
            }
        }
    }
}
