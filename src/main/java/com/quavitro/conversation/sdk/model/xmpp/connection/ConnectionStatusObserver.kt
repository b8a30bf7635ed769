/*
 * Tracks network and XMPP connection flags in a process-wide singleton and merges them into one
 * three-level status. Flags are updated by event bus subscribers on the main thread, and each
 * network update, plus each XMPP update not caused by a manual action, re-posts a
 * ConnectionStatusUpdateEvent with the derived status. initConnectionStatusObserver sets the
 * lateinit connectivity manager and seeds the network flag, so it should run before
 * isConnectedToWifi; release unregisters from the bus.
 */
package com.quavitro.conversation.sdk.model.xmpp.connection

import android.content.Context
import android.net.ConnectivityManager
import com.quavitro.conversation.sdk.model.xmpp.connection.events.ConnectionStatusUpdateEvent
import com.quavitro.conversation.sdk.model.xmpp.connection.events.XmppConnectionStateUpdateEvent
import com.quavitro.conversation.sdk.utils.bus.postEvent
import com.quavitro.conversation.sdk.utils.bus.registerEventBus
import com.quavitro.conversation.sdk.utils.bus.unregisterEventBus
import com.quavitro.conversation.sdk.utils.network.NetworkConnectionStateUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object ConnectionStatusObserver {

    // region PROPERTIES
    private lateinit var connectivityManager: ConnectivityManager
    private var networkConnected: Boolean = false
    private var xmppConnected: Boolean = false
    // endregion

    // region INIT
    init {
        // Runs on first access to the object, so events are received from then until release is
        // called.
        registerEventBus(this)
    }

    private fun init(context: Context) {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network counts as disconnected until the next network event.
        networkConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
    }
    // endregion

    // region PRIVATE FUNCTIONS
    private fun notifyConnectionStatusUpdate() {
        postEvent(ConnectionStatusUpdateEvent(status))
    }
    // endregion

    // region PUBLIC FUNCTIONS
    val status: Status
        get() = when {
            // XMPP state wins: xmppConnected true with networkConnected false still yields
            // CONNECTED, and network alone gives CONNECTING.
            xmppConnected -> Status.CONNECTED
            networkConnected -> Status.CONNECTING
            else -> Status.DISCONNECTED
        }

    fun isConnectedToNetwork(): Boolean {
        return networkConnected
    }

    fun isConnectedToWifi(): Boolean {
        // When networkConnected is false this short-circuits before the manager is touched; when
        // true, init must have run or the lateinit access throws.
        return networkConnected && connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }

    fun initConnectionStatusObserver(context: Context) {
        init(context)
    }

    fun isConnectedToXmpp(): Boolean {
        return xmppConnected
    }
    // endregion

    // region EVENTBUS
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkConnectionStateUpdate(event: NetworkConnectionStateUpdateEvent) {
        networkConnected = event.connected
        notifyConnectionStatusUpdate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXmppConnectionStateUpdateEvent(event: XmppConnectionStateUpdateEvent) {
        xmppConnected = event.connected

        // Manual changes update the flag silently, so listeners see them only with the next
        // network event or non-manual XMPP event.
        if (!event.fromManualAction) {
            notifyConnectionStatusUpdate()
        }
    }
    // endregion

    fun release() {
        // After this, flag updates stop arriving even though the object stays alive.
        unregisterEventBus(this)
    }

    // region INNER CLASSES
    enum class Status {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }
    // endregion
}
