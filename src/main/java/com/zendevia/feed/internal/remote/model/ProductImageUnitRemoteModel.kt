/*
 * Holds one image unit's id, decoded from the "id" key, with a fragment that other image fragments
 * nest.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal data class ProductImageUnitRemoteModel(
    @SerializedName("id") val id: String
) {
    internal companion object {
        val gqlFragment: GqlField =
            gqlFragment {
                field("id")
            }
    }
}
