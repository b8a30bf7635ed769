package com.prilalio.mac.macadress_gen

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import java.net.NetworkInterface

class MacadressGenPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "macadress_gen")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "getMac") {
            val mac = getMacAddress(result) ?: return
            result.success(mac)
        } else {
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }


    private fun getMacAddress(result: MethodChannel.Result): String? {
        try {
            val all = NetworkInterface.getNetworkInterfaces()
            for (nif in all) {
                // Only the interface named wlan0, in any letter case, is read; every other
                // interface is skipped.
                if (!nif.getName().equals("wlan0", ignoreCase = true)) continue

                // An interface without a hardware address yields an empty string, not the fallback
                // below.
                val macBytes = nif.getHardwareAddress() ?: return ""

                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, e.g. 0x0A, 0xFF
                    // gives "0A:FF:".
                    res1.append(String.format("%02X:", b))
                }

                // Drops the trailing colon ("0A:FF:" becomes "0A:FF"); the guard covers a
                // zero-length address.
                if (res1.length > 0) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (ex: Exception) {
            result.error("UNAVAILABLE", ex.message, null)
            return null
        }
        // Fallback when no wlan0 interface is found
        return "02:00:00:00:00:00"
    }
}
