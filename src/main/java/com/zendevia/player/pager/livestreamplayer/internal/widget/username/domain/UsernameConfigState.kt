/*
 * Username display settings; defaults leave it editable and visible.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain

data class UsernameConfigState(
    val isEditable: Boolean = true,
    val isHidden: Boolean = false
)
