package com.zendevia.player.common.widget.enhance

import com.zendevia.common.player.PlayerUiOption
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope

/**
 * One close button's own scope: its view model, with the PiP state, story block state and UI
 * options from the player's scope the button is bound under.
 */
internal fun getCloseFeatureScope(): DiScope = scope {
    module {
        viewModel {
            val uiOption = provide<PlayerUiOption>()
            CloseViewModel(
                pipObservable = provide(),
                storyBlockCompactStateProvider = provide(),
                closeIcon = uiOption.closeButtonOption.icon,
                pipIcon = uiOption.pipButtonOption.icon,
                showCloseWhenPipEnable = uiOption.closeButtonOption.shouldShowWhenPiPEnabled,
            )
        }
    }
}
