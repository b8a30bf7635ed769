/*
 * Represents external media decoded from a GraphQL response, where username and url may be null
 * but source is declared non-null; the fragment requests these three keys.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal data class ExternalMediaRemoteModel(
    @SerializedName("username")
    val username: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("source")
    val source: String,
) {
    companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("username")
            field("url")
            field("source")
        }
    }
}
