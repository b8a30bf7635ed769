/*
 * Serializable value pairing an ad tag URL with a list of integer positions.
 */
package com.zendevia.common.ad

import java.io.Serializable

data class InFeedAdSettings(val adTagUrl: String, val positions: List<Int>) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
