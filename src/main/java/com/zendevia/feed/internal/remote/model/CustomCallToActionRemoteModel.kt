/*
 * Models a custom call to action that Gson decodes from a GraphQL response; the companion fragment
 * requests the same five keys the annotations map, so both lists must change together.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal data class CustomCallToActionRemoteModel(
    @SerializedName("target")
    val target: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("titleTranslation")
    val titleTranslation: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("hidePrimary")
    val hidePrimary: Boolean,
) {
    companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("target")
            field("title")
            field("titleTranslation")
            field("url")
            // Unlike the four string fields above, hidePrimary is declared non-nullable.
            field("hidePrimary")
        }
    }
}
