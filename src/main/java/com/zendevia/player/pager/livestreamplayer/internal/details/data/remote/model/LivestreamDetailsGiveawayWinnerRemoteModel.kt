/*
 * Gson maps the JSON "name" key of one giveaway winner here.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class LivestreamDetailsGiveawayWinnerRemoteModel(
    @SerializedName("name")
    val name: String
)
