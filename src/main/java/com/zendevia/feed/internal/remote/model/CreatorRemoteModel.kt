/*
 * Carries only a creator's id, which may be null, plus a fragment that asks the server for that
 * single field.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal data class CreatorRemoteModel(
    @SerializedName("id")
    val id: String?,
) {
    companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("id")
        }
    }
}
