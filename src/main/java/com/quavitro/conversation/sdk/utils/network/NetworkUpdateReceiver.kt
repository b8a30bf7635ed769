/*
 * Turns each connectivity broadcast into a NetworkConnectionStateUpdateEvent posted on the bus.
 * connected is true only when an active network exists and reports itself connected, and no active
 * network counts as disconnected.
 */
package com.quavitro.conversation.sdk.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.quavitro.conversation.sdk.utils.bus.postEvent

internal class NetworkUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        val connected = networkInfo != null && networkInfo.isConnected
        postEvent(NetworkConnectionStateUpdateEvent(connected))
    }
}
