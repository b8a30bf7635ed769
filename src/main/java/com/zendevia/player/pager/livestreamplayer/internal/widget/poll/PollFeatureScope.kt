package com.zendevia.player.pager.livestreamplayer.internal.widget.poll

import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.widget.poll.observePollUseCase
import com.zendevia.player.common.widget.poll.sendPollInteractionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation.PollViewModelV2

/**
 * A new scope for each livestream poll view: its view model, over the livestream's video info and
 * host listener. The live poll keeps no permanent mode of its own: its sheet hides on its timeout.
 */
@Suppress("UNUSED_PARAMETER")
internal fun pollFeatureScopeV2(isPermanent: Boolean): DiScope = scope {
    module {
        viewModel { PollViewModelV2(provide(), observePollUseCase(), sendPollInteractionUseCase(), provide()) }
    }
}
