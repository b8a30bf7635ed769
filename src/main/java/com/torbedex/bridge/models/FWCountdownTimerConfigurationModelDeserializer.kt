package com.torbedex.bridge.models

/**
 * Keys must equal the serializer's so the data round-trips.
 */
object FWCountdownTimerConfigurationModelDeserializer {
    private const val IS_HIDDEN_KEY = "isHidden"
    private const val APPEARANCE_KEY = "appearance"
}
