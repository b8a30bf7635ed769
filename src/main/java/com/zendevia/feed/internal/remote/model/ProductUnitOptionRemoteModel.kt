/*
 * Holds one option of a product unit: a name, a value and a category, with the GraphQL selection
 * for those three fields.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName
import com.zendevia.common.product.ProductUnitOption

internal data class ProductUnitOptionRemoteModel(
    @SerializedName("category")
    val category: ProductUnitOption.CATEGORY,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
) {
    companion object {
        val gqlFragment: GqlField = gqlFragment {
            // Gson maps this string onto the ProductUnitOption.CATEGORY enum, so the response
            // value must match one of its constants.
            field("category")
            field("name")
            field("value")
        }
    }
}
