/*
 * A serializable record of one poll answer, written to JSON under the keys id and selected_option.
 */
package com.zendevia.player.common.widget.poll.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class PollInteracted(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "selected_option")
    val selectedOption: String
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1
    }

    // Polls are identified by id only; the selected option does not affect equality.
    override fun equals(other: Any?): Boolean {
        return other is PollInteracted && other.id == id
    }

    /**
     * Hashes only id to stay consistent with equals, so sets treat two answers to the same poll as
     * one entry.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PollInteracted(id=$id, selectedOption=$selectedOption)"
    }
}
