package com.zendevia.player.common.widget.playpause

import com.zendevia.common.di.PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide

/**
 * The play/pause widgets' view models; what they need comes from the player's scope. A new module
 * on every access: each player's scope holds its own.
 */
internal val playPauseFeatureModule: DiModule get() = module {
    viewModel { PlayInteractionTrackingViewModel(provide(), provide()) }
    viewModel {
        val buttonOption = provide<PlayerUiOption>().playbackButtonOption
        PlayButtonViewModel(
            isPlayButtonVisible = provide(PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER),
            playIcon = buttonOption.playIcon,
            pauseIcon = buttonOption.pauseIcon,
            analyticsEventsMapper = provide(),
            videoAnalystsReporter = provide(),
        )
    }
}
