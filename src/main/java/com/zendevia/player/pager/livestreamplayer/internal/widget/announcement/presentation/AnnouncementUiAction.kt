/*
 * Tells the announcement view to reset, play or pause its animation.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation

internal sealed interface AnnouncementUiAction {
    object ResetAnimation : AnnouncementUiAction
    object PlayAnimation : AnnouncementUiAction
    object PauseAnimation : AnnouncementUiAction
}
