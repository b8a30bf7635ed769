package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName

internal data class MoneyRemoteModel(
    @SerializedName("amount") val amount: Double,
    @SerializedName("currencyCode") val currencyCode: CurrencyCodeRemoteModel
) {
    internal companion object {
        val gqlFragment: GqlField =
            gqlFragment {
                // Requested names match the SerializedName keys; renaming one side alone leaves
                // that property unfilled.
                field("amount")
                field("currencyCode")
            }
    }
}
