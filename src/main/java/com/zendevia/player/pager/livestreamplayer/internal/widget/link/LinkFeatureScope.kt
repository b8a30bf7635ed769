package com.zendevia.player.pager.livestreamplayer.internal.widget.link

import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.widget.link.domain.usecase.ObserveLinkUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.presentation.LinkViewModel

/**
 * A new scope for each link view: its view model, on the link events, video and livestream
 * listeners of the player's scope the view is bound under.
 */
internal fun linkFeatureScope(): DiScope = scope {
    module {
        viewModel { LinkViewModel(ObserveLinkUseCase(provide()), provide(), provide()) }
    }
}
