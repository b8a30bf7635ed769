/*
 * A close button's single UI action: the close button was clicked.
 */
package com.zendevia.player.common.widget.enhance

internal sealed interface CloseUiAction {
    object OnCloseClicked : CloseUiAction
}
