/*
 * A wrapper that lets the whole list of poll answers be stored as one JSON object under the
 * polls_interacted key.
 */
package com.zendevia.player.common.widget.poll.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class PollsInteracted(@SerializedName(value = "polls_interacted") val polls: List<PollInteracted>) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
