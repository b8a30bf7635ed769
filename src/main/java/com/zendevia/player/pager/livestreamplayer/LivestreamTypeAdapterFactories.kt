/*
 * Builds the Gson adapter factories that livestream JSON parsing needs. The single entry handles
 * the sealed interaction model hierarchy. It is keyed on the "interaction_type" field and receives
 * Unknown as its second argument.
 */
package com.zendevia.player.pager.livestreamplayer

import com.zendevia.common.SealedTypeAdapterFactory
import com.google.gson.TypeAdapterFactory
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsInteractionRemoteModel

private const val LIVESTREAM_DETAIL_INTERACTION_TYPE = "interaction_type"

val livestreamTypeAdapterFactories: List<TypeAdapterFactory> = listOf(
    SealedTypeAdapterFactory.of(
        LivestreamDetailsInteractionRemoteModel::class,
        LivestreamDetailsInteractionRemoteModel.Unknown::class,
        LIVESTREAM_DETAIL_INTERACTION_TYPE
    )
)
