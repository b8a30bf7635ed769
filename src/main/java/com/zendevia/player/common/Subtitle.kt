/*
 * Serializable subtitle track record (key, locale, URL) with a fixed serialVersionUID.
 */
package com.zendevia.player.common

import java.io.Serializable

data class Subtitle(
    val key: String,
    val locale: String,
    val url: String
) : Serializable {
    companion object {
        const val serialVersionUID: Long = 1L
    }
}
