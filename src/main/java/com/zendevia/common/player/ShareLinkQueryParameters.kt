/*
 * Builds a share URL for a video from its identifiers. buildShareLink takes the first source that
 * works: an explicit base URL with the parameters appended, then only the host of a web share URL,
 * then a fixed https host. All three add the same fw_ query keys, and playlist and hashtag are
 * included only when present.
 */
package com.zendevia.common.player

import android.net.Uri

data class ShareLinkQueryParameters(
    val videoID: String,
    val channel: String? = null,
    val playlistID: String? = null,
    val hashtag: String? = null,
    val baseURL: String? = null,
    val webShareURL: String? = null
) {
    /**
     * Query keys written into the link. Video and Channel are always added, while Playlist and
     * Hashtag are added only when non-null.
     */
    enum class QueryName(val value: String) {
        Video("fw_video"),
        Channel("fw_channel"),
        Playlist("fw_playlist"),
        Hashtag("fw_hashtag")
    }

    private fun buildDefaultUri(): String {
        return Uri.Builder()
            .scheme("https")
            .authority("fw.tv")
            .encodedQuery(buildQueryParams())
            .build().toString()
    }

    /**
     * Joins raw key=value pairs with '&' and no percent-encoding. For example, videoID "abc",
     * channel "news" and hashtag "x" give "fw_video=abc&fw_channel=news&fw_hashtag=x". Because
     * callers pass this to encodedQuery, the values enter the URL as given.
     */
    private fun buildQueryParams(): String {
        return listOf(
            Pair(QueryName.Video.value, videoID),
            Pair(QueryName.Channel.value, channel),
            playlistID?.let { Pair(QueryName.Playlist.value, it) },
            hashtag?.let { Pair(QueryName.Hashtag.value, it) },
        )
            .filterNotNull()
            .joinToString("&") { "${it.first}=${it.second}" }
    }

    /**
     * Keeps the base URL's scheme, host, path and any existing query. Unlike the encodedQuery
     * paths, appendQueryParameter encodes each value.
     */
    private fun buildUriFromBaseURL(baseUrl: String): String {
        return Uri.parse(baseUrl).buildUpon().apply {
            appendQueryParameter(QueryName.Video.value, videoID)
            appendQueryParameter(QueryName.Channel.value, channel)
            playlistID?.let {
                appendQueryParameter(QueryName.Playlist.value, it)
            }
            hashtag?.let {
                appendQueryParameter(QueryName.Hashtag.value, it)
            }
        }.build().toString()
    }

    /**
     * Only the host of webShareURL is kept, and its scheme, path and query are replaced. Returns
     * null when the URL is absent or has no parseable host, which lets buildShareLink fall through
     * to the default.
     */
    private fun buildUriFromWebShareURL(): String? {
        return webShareURL?.let { url ->
            Uri.parse(url).host?.let { host ->
                Uri.Builder()
                    .scheme("https")
                    .authority(host)
                    .encodedQuery(buildQueryParams())
                    .build().toString()
            }
        }
    }

    fun buildShareLink(): String? {
        // Without a channel no link is produced, which also keeps the channel pair non-null in the
        // query builders.
        if (channel == null) return null
        return try {
            baseURL
                ?.let { buildUriFromBaseURL(it) }
                ?: buildUriFromWebShareURL()
                ?: buildDefaultUri()
        } catch (e: Exception) {
            // Any exception while parsing or building yields null instead of propagating.
            null
        }
    }
}
