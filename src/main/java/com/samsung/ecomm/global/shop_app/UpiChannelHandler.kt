/*
 * Answers getUpiApps with an empty map; any other method name is only logged.
 */
package com.samsung.ecomm.global.shop_app

import android.util.Log
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class UpiChannelHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Logged for every incoming call, before the method name is checked.
        Log.i("MainActivity", "getUpiApps called ");
        if (call.method == "getUpiApps") {
            result.success(emptyMap<String, Any>());
        } else {
            Log.i("MainActivity", "getUpiApps failed");
        }
    }
}
