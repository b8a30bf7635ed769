package com.zendevia.player.common.widget.seekbar

import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarViewModel

/**
 * A new scope for each seek bar that reads it: its view model, with the locale from the player's
 * scope the bar is bound under.
 */
internal val seekBarFeatureScope: DiScope
    get() = scope {
        module {
            viewModel { SeekBarViewModel(provide()) }
        }
    }
