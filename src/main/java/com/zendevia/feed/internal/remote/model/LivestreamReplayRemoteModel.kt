/*
 * Gson fills the replay's URL and optional skipsTo by their serialized names, and gqlFragment
 * requests exactly those two fields.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal data class LivestreamReplayRemoteModel(
    @SerializedName("replayUrl") val replayUrl: String,
    @SerializedName("skipsTo") val skipsTo: Int?,
) {
    companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("replayUrl")
            field("skipsTo")
        }
    }
}
