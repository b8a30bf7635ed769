/*
 * Holds a money value that Gson decodes from the response keys "amount" and "currencyCode", along
 * with a GraphQL fragment that selects those same two fields.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName
import com.zendevia.common.product.CurrencyCode

internal data class MoneyRemoteModel(
    @SerializedName("amount") val amount: Double,
    @SerializedName("currencyCode") val currencyCode: CurrencyCode
) {
    internal companion object {
        val gqlFragment: GqlField =
            gqlFragment {
                field("amount")
                field("currencyCode")
            }
    }
}
