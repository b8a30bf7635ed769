/*
 * Holds one immutable snapshot of the ring try-on screen: visibility flags, the available rings,
 * the chosen ring and finger, and display strings.
 */
package com.samsung.ecomm.perfect_lib.view_model

import androidx.compose.ui.unit.Dp
import com.renvivel.perfectlib.RingPosition
import unnamed.VTORing

/**
 * Only isVtoInitialized has a default (false), so every other field must be given at construction.
 */
data class RingVTOState(
    val showGuideline: Boolean,
    val showProgress: Boolean,
    val indicatorWidthDp: Dp,
    val rings: List<VTORing>,
    val ringPosition: RingPosition,
    val selectedRing: VTORing?,
    val guidelineText: String,
    val disclaimer: String,
    val color: String,
    val buyNow: String,
    val vtoProductAvailabilityDisclaimer: String,
    val isVtoInitialized: Boolean = false
)
