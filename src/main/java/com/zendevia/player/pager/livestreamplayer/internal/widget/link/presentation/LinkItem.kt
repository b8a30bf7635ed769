/*
 * Holds one link's id, prompt and url, each nullable and null by default.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.link.presentation

internal data class LinkItem(
    val id: String? = null,
    val prompt: String? = null,
    val url: String? = null
)
