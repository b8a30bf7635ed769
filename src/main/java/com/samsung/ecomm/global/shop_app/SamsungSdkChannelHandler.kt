/*
 * Answers Dart's samsung_sdk_global calls. It returns the IMEI of slot 0 when a phone state
 * permission is held. It returns a text status telling whether com.samsung.ecomm.global.in is a
 * system app and shares the platform signature. It also sets the cookie flush switch that
 * MainActivity.onPause reads. The cookie call is matched by a separate if placed after the other
 * two branches.
 */
package com.samsung.ecomm.global.shop_app

import android.Manifest.permission
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat

internal class SamsungSdkChannelHandler internal constructor(private val target: Any) : io.flutter.plugin.common.MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: io.flutter.plugin.common.MethodCall, result: io.flutter.plugin.common.MethodChannel.Result) {
        val mainActivity = target as MainActivity

        if (call.method == "getDeviceImei") {
            //imei fetching
            val mainActivityDemo = mainActivity.applicationContext
            var imeiId:String? = null;
            // Either the privileged or the normal phone state permission is enough; with neither,
            // imeiId stays null and Dart receives null.
            if(ContextCompat.checkSelfPermission(
                    mainActivityDemo,
                    "android.permission.READ_PRIVILEGED_PHONE_STATE"
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    mainActivityDemo,
                    permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED){
                    val telecomManager = mainActivityDemo.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Only slot index 0 is read; a SecurityException still yields null instead of
                    // an error.
                    imeiId = try { telecomManager.getImei(0) } catch (e: SecurityException) { null };
            }
            Log.i("MainActivity", "fetched imei id - $imeiId.");
            result.success(imeiId);
        } else if (call.method == "packageManager") {
            var isSystemSigned = "";
            var isSystemApp = "";

            try {
                val mainActivityDemo = mainActivity.applicationContext
                val packageManager = mainActivityDemo.packageManager
                val packageInfo = packageManager.getPackageInfo("com.samsung.ecomm.global.in", PackageManager.GET_SIGNATURES);
                // The package's first signature is compared with the first signature of the
                // "android" platform package; a missing package counts as not system signed.
                val sys = packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES);

                // Check if the app signature matches the system's signature
                isSystemSigned = if (packageInfo.signatures != null && sys.signatures!![0] == packageInfo.signatures!![0]
                    ) "SYSTEM SIGN" else "NOT SYSTEM SIGN";

            } catch (e: PackageManager.NameNotFoundException) {
                // App not found or no access to signatures
                isSystemSigned = "NOT SYSTEM SIGN";
                Log.d("MainActivity", "packageManagerChannel failed", e)
            }

            try {
                val mainActivityDemo = mainActivity.applicationContext
                val applicationInfo = mainActivityDemo!!.packageManager.getApplicationInfo("com.samsung.ecomm.global.in", 0)
                // Preinstalled apps and updated preinstalled apps both count as system apps.
                isSystemApp = if((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 || applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0)
                    ) "SYSTEM APP" else "NOT SYSTEM APP";
            } catch (e: PackageManager.NameNotFoundException) {
                isSystemApp = "NOT SYSTEM APP"
                Log.d("MainActivity", "packageManagerChannel failed", e)
            }

            Log.i("MainActivity", "packageManagerChannel success$isSystemSigned $isSystemApp" );
            // The app status comes first, e.g. "SYSTEM APP : NOT SYSTEM SIGN".
            val packageStatus = StringBuilder()
                .append(isSystemApp)
                .append(" : ")
                .append(isSystemSigned).toString()

            result.success(packageStatus);

        }

        if(call.method == "handleCookieFlushOnAppLifecycle"){
            val enable = call.argument<Boolean>("enableCookieManager");
            // A missing or null argument leaves the current setting unchanged; success is returned
            // either way.
            if(enable != null){
                mainActivity.enableCookieManager = enable;
            }
            result.success(null);


        }


    }

}
