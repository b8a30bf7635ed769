package com.zendevia.player.common.widget.poll

import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.poll.domain.usecase.SendPollInteractionUseCase
import com.zendevia.player.common.widget.poll.presentation.PollViewModelForVideoV2
import com.zendevia.player.common.widget.poll.presentation.PollViewModelV1

/**
 * The poll's use cases over the poll events repository of the player's scope the view is bound
 * under, for its feed element.
 */
internal fun DiModule.observePollUseCase() = ObservePollUseCase(provide())

internal fun DiModule.sendPollInteractionUseCase() =
    SendPollInteractionUseCase(provide(FEED_ELEMENT_ID_QUALIFIER), provide(), PlayerLogger("Poll"))

/** A new scope for each V1 poll view: its view model (a permanent poll keeps its tally shown). */
internal fun pollFeatureScopeV1(isPermanent: Boolean): DiScope = scope {
    module {
        viewModel { PollViewModelV1(isPermanent, observePollUseCase(), sendPollInteractionUseCase()) }
    }
}

/** A new scope for each V2 poll view of a video: its view model. */
internal fun videoPollFeatureScopeV2(isPermanent: Boolean): DiScope = scope {
    module {
        viewModel { PollViewModelForVideoV2(isPermanent, observePollUseCase(), sendPollInteractionUseCase()) }
    }
}
