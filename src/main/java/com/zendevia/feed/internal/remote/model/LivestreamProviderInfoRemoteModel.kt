/*
 * Holds the livestream provider returned by the remote GraphQL API, read by Gson, plus the
 * fragment that requests it.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName
import com.zendevia.common.livestream.LivestreamProvider

internal data class LivestreamProviderInfoRemoteModel(
    @SerializedName("name")
    val name: LivestreamProvider?
) {
    companion object {
        /**
         * Requests only "name", the same key the Gson annotation reads, so the response fills the
         * data class.
         */
        val gqlFragment: GqlField = gqlFragment { field("name") }
    }
}
