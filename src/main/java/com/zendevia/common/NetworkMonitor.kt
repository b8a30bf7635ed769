/*
 * Tracks whether the device's default network is up as a Boolean state flow that starts false,
 * becomes true when the callback sees onAvailable and false on onLost. The callback is registered
 * during construction, so the flow only reflects changes after the monitor is built, and
 * isNetworkAvailable reads the same value as the flow.
 */
package com.zendevia.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class NetworkMonitor(val context: Context) {
    /**
     * The as? cast gives null when the service is missing; then no callback is registered and the
     * flow stays false.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val _networkAvailableStateFlow = MutableStateFlow(false)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            _networkAvailableStateFlow.value = true
        }

        override fun onLost(network: Network) {
            _networkAvailableStateFlow.value = false
        }
    }

    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()

    init {
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    val networkAvailableStateFlow: StateFlow<Boolean> get() {
        return _networkAvailableStateFlow
    }

    fun isNetworkAvailable(): Boolean {
        return _networkAvailableStateFlow.value
    }
}
