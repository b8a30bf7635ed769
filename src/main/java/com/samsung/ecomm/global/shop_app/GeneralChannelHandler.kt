/*
 * Serves Dart's general channel. It opens external intent URIs, clears session cookies, reports
 * the device model, RAM and storage, and reads the SIM carrier name. Each branch casts the target
 * to MainActivity and answers through the given result. Intent URIs are first cleaned by
 * parseExternalIntentUri. When no activity handles one, the Play Store listing for its package is
 * opened instead.
 */
package com.samsung.ecomm.global.shop_app

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.CookieManager

internal class GeneralChannelHandler internal constructor(private val target: Any) : io.flutter.plugin.common.MethodChannel.MethodCallHandler {

    /**
     * Parses an intent: URI, drops its selector and all URI grant flags, and clears any component
     * or package that names ownPackage. The launched intent therefore cannot address this app
     * itself or pass URI permissions.
     */
    private fun parseExternalIntentUri(uri: String, ownPackage: String): Intent {
        val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        intent.setSelector(null)
        intent.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        if (intent.component?.packageName == ownPackage) intent.setComponent(null)
        if (intent.`package` == ownPackage) intent.setPackage(null)
        return intent
    }

    override fun onMethodCall(call: io.flutter.plugin.common.MethodCall, result: io.flutter.plugin.common.MethodChannel.Result) {
        val mainActivityHandleIntent = target as MainActivity
        if (call.method == "handleIntentUri") {
            Log.e("MainActivity", "handleIntentUriKey call wth ${call.arguments}");
            // intentUri is required; a missing value throws here before anything is launched.
            val intentUri = call.argument<String?>("intentUri")!!;
            var validInt = parseExternalIntentUri(intentUri, mainActivityHandleIntent.packageName);
            try{
                // Launched with request code 32764; Dart gets success(null) whether or not an
                // activity opened.
                mainActivityHandleIntent.startActivityForResult(validInt, 32764);
            }catch (exception: ActivityNotFoundException) {
                Log.e("MainActivity", "activity not found exception ${exception.message} , $intentUri")
                // Without a package there is no store page to open, so the failure is only logged.
                if(validInt.`package`?.isNotEmpty() == true){
                    try {
                        // Tries the market: scheme first and falls back to the https store page
                        // when no app handles market links.
                        mainActivityHandleIntent.startActivity(  Intent(  Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + validInt?.`package`)
                        )
                        )
                    } catch (ex: ActivityNotFoundException) {
                        mainActivityHandleIntent.startActivity(  Intent(  Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + validInt?.`package`)
                        )
                        )

                    }

                }else{
                    Log.e("MainActivity", "package name is not available")
                }

            }
            result.success(null)
        } else if (call.method == "resetSessionCookie") {
            Log.d("MainActivity", "received call to clear session cookies ");
            // Removal runs asynchronously; true goes back to Dart right away, before the
            // completion callback logs.
            CookieManager.getInstance().removeSessionCookies {
                Log.d("MainActivity", "clearing session cookies completed ");
            };
            result.success(true);
        } else if (call.method == "fetchDeviceInformation") {
            try {
                // Both flags must be sent; a missing one throws NullPointerException, which the
                // catch below turns into the failedToFetchDeviceModel error.
                val fetchDeviceModelFromRLI =
                    call.argument<Boolean?>("fetchDeviceModelFromRLI")!!
                val fetchDeviceMemoryInformation =
                    call.argument<Boolean?>("fetchDeviceMemoryInformation")!!
                var deviceInfoMap: HashMap<String, Any> = HashMap<String, Any>()
                if (fetchDeviceModelFromRLI) {
                    val productCode = MainActivity.getDeviceModelCodeWithReflection()
                    // device_model is only added when the reflected property can be read, so Dart
                    // may get a map without it.
                    if (productCode != null) {
                        deviceInfoMap["device_model"] = productCode!!;
                    }
                    Log.e(
                        "MainActivity",
                        "Device Model from RIL - ${deviceInfoMap["device_model"]}"
                    )
                }
                if (fetchDeviceMemoryInformation) {
                    // Total RAM
                    val activityManager =
                        mainActivityHandleIntent.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memInfo)
                    val totalRam: Long = memInfo.totalMem

                    // Total Internal Storage
                    val stat = StatFs(Environment.getDataDirectory().path)
                    // Both values are in bytes, e.g. 8 GiB of RAM gives ram_storage 8589934592;
                    // with both flags false the map is empty.
                    val totalStorage: Long = stat.totalBytes
                    deviceInfoMap["ram_storage"] = totalRam;
                    deviceInfoMap["internal_storage"] = totalStorage;
                }
                result.success(deviceInfoMap);

            } catch (e: Exception) {
                Log.e("MainActivity", "Failed to get product code ${e.message}")
                result.error("failedToFetchDeviceModel", "Failed to fetch model code", e)
            }
        } else if(call.method == "getCarrierName"){
                try {
                    val mainActivity = mainActivityHandleIntent.applicationContext
                    val telephonyManager = mainActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Failures are reported with the exception message as the error code.
                    val carrierName = telephonyManager.simOperatorName
                    result.success(carrierName)
                }catch (e:Exception){
                    result.error(e.message.toString(), "Failed to fetch carrier name", e)
                }
        }
    }


}
