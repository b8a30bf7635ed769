/*
 * Gson maps the JSON "text" key of one poll option here.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class LivestreamDetailsPollOptionRemoteModel(
    @SerializedName("text")
    val text: String
)
