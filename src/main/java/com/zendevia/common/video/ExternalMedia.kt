/*
 * Serializable record of an external media item: an optional username and URL plus its source
 * platform.
 */
package com.zendevia.common.video

import java.io.Serializable

data class ExternalMedia(
    val username: String?,
    val url: String?,
    val source: ExternalMediaSource
): Serializable {
    companion object {
        const val serialVersionUID: Long = 1
    }
}
