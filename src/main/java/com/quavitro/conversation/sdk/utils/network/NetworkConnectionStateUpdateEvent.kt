package com.quavitro.conversation.sdk.utils.network

/**
 * Carries whether an active network was connected when a broadcast arrived.
 */
data class NetworkConnectionStateUpdateEvent(val connected: Boolean)
