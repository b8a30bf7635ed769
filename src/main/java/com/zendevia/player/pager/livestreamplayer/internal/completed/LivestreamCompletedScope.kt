package com.zendevia.player.pager.livestreamplayer.internal.completed

import com.zendevia.di.android.viewModel
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.DiScopeImpl
import java.util.UUID

/**
 * The completed screen's own scope (its id names the livestream): its view model, with the story
 * block state from the player's scope the screen is bound under.
 */
internal fun livestreamCompletedScope(streamableId: String): DiScope =
    DiScopeImpl("$streamableId-${UUID.randomUUID()}").apply {
        module {
            viewModel {
                CompletedViewModel(
                    storyBlockCompactStateProvider = provide(),
                    storyBlockObservable = provide(),
                )
            }
        }
    }
