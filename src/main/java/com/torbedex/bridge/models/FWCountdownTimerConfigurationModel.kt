/*
 * Holds whether the countdown timer is hidden and its appearance mode.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWAppearanceMode

data class FWCountdownTimerConfigurationModel(
    val isHidden: Boolean? = null,
    val appearance: FWAppearanceMode? = null
)
