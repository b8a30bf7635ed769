package com.zendevia.feed.internal.remote.model

/**
 * A feed node (video or livestream) as the feed query returns it, known by its id.
 */
internal interface NodeRemoteModel {
    val id: String
}
