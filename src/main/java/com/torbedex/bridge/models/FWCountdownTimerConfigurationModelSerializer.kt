/*
 * Keeps the JSON key names the countdown timer deserializer also reads.
 */
package com.torbedex.bridge.models

object FWCountdownTimerConfigurationModelSerializer {
    private const val IS_HIDDEN_KEY = "isHidden"
    private const val APPEARANCE_KEY = "appearance"
}
