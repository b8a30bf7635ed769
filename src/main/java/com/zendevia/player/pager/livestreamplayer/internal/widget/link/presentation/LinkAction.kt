package com.zendevia.player.pager.livestreamplayer.internal.widget.link.presentation

/**
 * Sealed, so a when over LinkAction needs no else branch.
 */
internal sealed interface LinkAction {
    /**
     * Open the link with the given URL.
     */
    data class OpenUrl(val url: String?) : LinkAction
}
