/*
 * Serializable start and end positions in milliseconds; emptyClip marks no clip with -1 for both.
 */
package com.zendevia.player.common

import java.io.Serializable

data class Clip(
    val startPositionInMillis: Long,
    val endPositionInMillis: Long
) : Serializable {
    companion object {
        fun emptyClip(): Clip = Clip(-1L, -1L)
        internal const val serialVersionUID: Long = 1L
    }
}
