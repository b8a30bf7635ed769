/*
 * Holds a call to action that Gson parses from a GraphQL response, along with a fragment that asks
 * for the same four keys the annotations map.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal data class CallToActionRemoteModel(
    @SerializedName("trackUrl")
    val trackUrl: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("typeTranslation")
    val typeTranslation: String,

    @SerializedName("url")
    val url: String,
) {

    companion object {
        /**
         * Keep these names equal to the SerializedName keys so that each requested value lands in
         * a property.
         */
        val gqlFragment: GqlField = gqlFragment {
            field("trackUrl")
            field("type")
            field("typeTranslation")
            field("url")
        }
    }
}
