package com.zendevia.player.common.widget.more

import com.zendevia.common.player.PlayerUiOption
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope

/**
 * One more-button's own scope: its view model with the video details icon from the player's UI
 * options; the image loader and logo config come from the player's scope.
 */
internal fun getMoreViewScope(): DiScope = scope {
    module {
        viewModel { MoreViewViewModel(provide<PlayerUiOption>().videoDetailsOption.buttonIcon) }
    }
}
