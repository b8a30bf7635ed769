package com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain

/**
 * Internal state is used to indicate that user made customization
 */
data class UsernameState(
    val username: String? = null,
    val isCustomize: Boolean = false
)
