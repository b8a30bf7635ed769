package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote

import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsRemoteModel

/** Result from a livestream details api call. */
internal sealed interface LivestreamDetailsApiResult {

    /** Whether query succeeded. */
    class Success(val livestreamDetailsRemoteModel: LivestreamDetailsRemoteModel) :
        LivestreamDetailsApiResult

    /** Whether query failed. */
    class Failed(val throwable: Throwable?) : LivestreamDetailsApiResult
}
