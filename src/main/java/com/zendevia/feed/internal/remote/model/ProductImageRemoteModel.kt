/*
 * Describes a product image that Gson decodes from the response, along with the GraphQL fragment
 * that selects its fields. The fragment nests the unit model's own fragment for "units".
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal data class ProductImageRemoteModel(
    @SerializedName("externalId") val externalId: String?,
    @SerializedName("id") val id: String,
    @SerializedName("position") val position: Int?,
    @SerializedName("units") val units: List<ProductImageUnitRemoteModel> = emptyList(),
    @SerializedName("url") val url: String
) {
    internal companion object {
        val gqlFragment: GqlField =
            gqlFragment {
                field("externalId")
                field("id")
                field("position")
                // The nested selection fills the units list; the constructor default gives an
                // empty list when the model is built in code without units.
                fragment("units", ProductImageUnitRemoteModel.gqlFragment)
                field("url")
            }
    }
}
