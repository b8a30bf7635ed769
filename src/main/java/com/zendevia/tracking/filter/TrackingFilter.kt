package com.zendevia.tracking.filter

import com.zendevia.tracking.TrackingLevel

/**
 * Tells whether something may be sent at the current tracking level.
 */
interface TrackingFilter {
    fun isAllowed(essential: Boolean): Boolean
}

/**
 * Reads the level at each call, so a level changed after start-up takes effect at once.
 */
internal class TrackingLevelFilter(private val trackingLevel: () -> TrackingLevel) : TrackingFilter {
    override fun isAllowed(essential: Boolean): Boolean =
        when (trackingLevel()) {
            TrackingLevel.ALL -> true
            TrackingLevel.ESSENTIAL_ONLY -> essential
            TrackingLevel.NONE -> false
        }
}
