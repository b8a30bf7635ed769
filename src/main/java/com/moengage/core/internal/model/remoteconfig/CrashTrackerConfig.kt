/*
 * Holds a status flag and a cache duration as one value.
 */
package com.moengage.core.internal.model.remoteconfig

internal data class CrashTrackerConfig(
    val cacheDuration: Long,
    val status: Boolean
) {

    /**
     * Combines status first, scaled by 31.
     */
    override fun hashCode(): Int = status.hashCode() * 31 + cacheDuration.hashCode()

    override fun toString(): String = "CrashTrackerConfig(status=$status, cacheDuration=$cacheDuration)"
}
