/*
 * Gson maps the JSON "entity_id" and "entity_type" keys onto this pair, both typed as non-null
 * strings.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class LivestreamDetailsDisabledEntityRemoteModel(
    @SerializedName("entity_id")
    val entityId: String,

    @SerializedName("entity_type")
    val entityType: String
)
