/*
 * Drives ConnectionStatusObserver with real connectivity broadcasts. The test sets Robolectric's
 * shadow ConnectivityManager to a given active network, sends CONNECTIVITY_ACTION, drains the main
 * looper so the broadcast is delivered, and then reads the observer's status.
 */
package com.quavitro.conversation.sdk.utils.network

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.quavitro.conversation.sdk.model.xmpp.connection.ConnectionStatusObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The manifest's network receiver tells the chat's connection state about network changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkUpdateReceiverTest {

    @Test
    fun connectivityBroadcastsMoveTheChatConnectionState() {
        val context: Context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The observer is initialised with the application context before any broadcast is sent.
        ConnectionStatusObserver.initConnectionStatusObserver(context)

        // The arguments are the detailed state, network type Wi-Fi, subtype 0, available true, and
        // state DISCONNECTED.
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Broadcast delivery is queued on the main looper, so it is idled before the status is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionStatusObserver.Status.DISCONNECTED, ConnectionStatusObserver.status)

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        // When the network returns, the expected status is CONNECTING rather than connected. The
        // network is up, but the chat connection itself is still being set up.
        assertEquals(ConnectionStatusObserver.Status.CONNECTING, ConnectionStatusObserver.status)
        // The active network was built with TYPE_WIFI, which is what makes the observer report
        // Wi-Fi.
        assertEquals(true, ConnectionStatusObserver.isConnectedToWifi())
    }
}
