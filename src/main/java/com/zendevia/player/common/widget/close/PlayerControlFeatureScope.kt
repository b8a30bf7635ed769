package com.zendevia.player.common.widget.close

import com.zendevia.common.di.STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.module.provideOrNull
import com.zendevia.di.scope.DiScope

/**
 * One player control's own scope: its view model, with the PiP, story block, logging and UI
 * options from the player's scope the control is bound under.
 */
internal fun getPlayerControlFeatureScope(): DiScope = scope {
    module {
        viewModel {
            val uiOption = provide<PlayerUiOption>()
            PlayerControlViewModel(
                pipObservable = provide(),
                storyBlockCompactStateProvider = provide(),
                pipCommander = provide(),
                logger = provide(),
                errorReporter = provide(),
                closeIcon = uiOption.closeButtonOption.icon,
                pipIcon = uiOption.pipButtonOption.icon,
                showFullScreenIconOnStoryBlock = provide(STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER),
                storyBlockCommander = provideOrNull(),
            )
        }
    }
}
