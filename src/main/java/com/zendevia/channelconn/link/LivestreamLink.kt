package com.zendevia.channelconn.link

/**
 * Data class representing a link in the livestream, with its id, prompt and optional url.
 */
public data class LivestreamLink(
    public val id: String,
    public val prompt: String,
    public val url: String?
)
