/*
 * Holds the feed's Gson type adapter factories: one for the sealed InteractionRemoteModel, given
 * its Unknown subtype and the GraphQL __typename field name.
 */
package com.zendevia.feed

import com.zendevia.common.SealedTypeAdapterFactory
import com.zendevia.feed.internal.remote.model.InteractionRemoteModel
import com.google.gson.TypeAdapterFactory

private const val GRAPH_QL_TYPE_NAME = "__typename"
internal val feedTypeAdapterFactories: List<TypeAdapterFactory> = listOf(
    SealedTypeAdapterFactory.of(
        InteractionRemoteModel::class,
        InteractionRemoteModel.Unknown::class,
        GRAPH_QL_TYPE_NAME
    )
)
