/*
 * Listens for Wi-Fi state and connectivity broadcasts and posts a NetworkChangeEvent on the event
 * bus for each. It keeps no state and ignores the intent's extras.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.quavitro.conversation.sdk.utils.bus.postEvent
import event.NetworkChangeEvent

internal class NetworkUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action gives null, which is not in the list, so nothing is posted.
        if(intent?.action in watchedActions) {
            postEvent(NetworkChangeEvent())
        }
    }

    companion object {
        private val watchedActions =
            listOf(
                WifiManager.WIFI_STATE_CHANGED_ACTION,
                ConnectivityManager.CONNECTIVITY_ACTION
            )
    }
}
