/*
 * A serializable bundle of per-placement ad settings plus a duplicate-tracking flag.
 */
package com.zendevia.common.ad

import java.io.Serializable

data class AdSettings(
    val inVideoPagerAdSettings: InVideoPagerAdSettings?,
    val inFeedAdSettings: InFeedAdSettings?,
    val duplicateTracking: Boolean
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * True when at least one placement setting is present; duplicateTracking is not considered.
     */
    fun isValidAdConfig(): Boolean {
        return inVideoPagerAdSettings != null || inFeedAdSettings != null
    }
}
