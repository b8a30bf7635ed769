/*
 * Answers two questions about the device's network from a Context: a local IPv4 address, and
 * whether the active network offers internet.
 */
package com.jalbevik.androidmobileconsentsdk.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.NetworkInterface
import java.util.Collections

internal class NetworkTools(private val context: Context) {

  // returns the first non-loopback IPv4 address, or an empty string if none is found
  fun getDeviceInternalIP(): String {
    try{
      Collections.list(NetworkInterface.getNetworkInterfaces())
        .forEach { networkInterface ->
          Collections.list(networkInterface.getInetAddresses())
            .forEach { inetAddress ->

              if (!inetAddress.isLoopbackAddress) {
                val sAddr = inetAddress.getHostAddress()
                // Only IPv6 text contains a colon, so its absence marks IPv4; the return leaves
                // the whole method because forEach is inline.
                val isIPv4 = sAddr != null && sAddr.indexOf(':') < 0
                if (isIPv4) {
                  return sAddr!!
                }
              }
            }
        }

    }catch (e: Exception){
      // ignored, falls back to an empty address
    }

    return ""
  }

  fun isNetworkAvailable(): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    // Checks only that the active network declares internet capability, not that it has been
    // validated; no active network or no capabilities yields false.
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

  }
}
