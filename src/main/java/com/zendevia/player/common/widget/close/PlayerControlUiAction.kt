/*
 * The three clicks a player control reports: close, full screen, PiP.
 */
package com.zendevia.player.common.widget.close

internal sealed interface PlayerControlUiAction {
    object OnCloseClicked : PlayerControlUiAction
    object OnFullscreenClicked : PlayerControlUiAction
    object OnPipClicked : PlayerControlUiAction
}
