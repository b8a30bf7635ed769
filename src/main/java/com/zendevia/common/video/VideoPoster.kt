/*
 * Serializable poster image description; aspectRatio defaults to 0.5625, which is 9 divided by 16.
 */
package com.zendevia.common.video

import java.io.Serializable

data class VideoPoster(
    val id: String?,
    val format: String?,
    val url: String,
    val aspectRatio: Double = 0.5625
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
