/*
 * Starts and stops the activity's time change receiver on Dart's request, using
 * MainActivity.timezoneIntentFilter to record whether it is registered.
 */
package com.samsung.ecomm.global.shop_app

import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class TimezoneChannelHandler internal constructor(private val target: Any) : io.flutter.plugin.common.MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val mainActivityHandleIntent = target as MainActivity

        when (call.method) {
            "startTimezoneMonitoring" -> {
                // Registering only when the filter is null keeps a single registration; a repeated
                // start just logs and still returns true.
                if (mainActivityHandleIntent.timezoneIntentFilter == null) {
                    val intentFilter = IntentFilter().apply {
                        addAction(Intent.ACTION_TIMEZONE_CHANGED)
                        addAction(Intent.ACTION_TIME_CHANGED)
                    }
                    mainActivityHandleIntent.timezoneIntentFilter = intentFilter
                    // From then on the receiver forwards both time zone and clock changes to Dart
                    // as timezoneChanged.
                    mainActivityHandleIntent.registerReceiver(mainActivityHandleIntent.timeChangeReceiver, intentFilter)
                    Log.d("MainActivity", "Timezone monitoring started via method channel.")
                } else {
                    Log.d("MainActivity", "Timezone monitoring is already active.")
                }
                result.success(true)
            }
            "stopTimezoneMonitoring" -> {
                // Stopping when monitoring is not active only logs, and Dart still receives true.
                mainActivityHandleIntent.stopTimezoneMonitoring()
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

}
