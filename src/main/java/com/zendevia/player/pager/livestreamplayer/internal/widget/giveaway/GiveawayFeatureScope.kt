package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway

import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.module.provideOrNull
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.giveaway.domain.usecase.ObserveGiveawayUseCase
import com.zendevia.player.common.widget.giveaway.domain.usecase.SendGiveawayAnswerUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.GiveawayViewModel

/**
 * A new scope for each giveaway view: its view model, on the giveaway events, video, username
 * repository and livestream listeners of the player's scope the view is bound under.
 */
internal fun giveawayFeatureScope(): DiScope = scope {
    module {
        viewModel {
            GiveawayViewModel(
                videoInfo = provide(),
                observeGiveawayUseCase = ObserveGiveawayUseCase(provide()),
                giveawayEventsRepository = provideOrNull(),
                sendGiveawayAnswerUseCase = SendGiveawayAnswerUseCase(provide(FEED_ELEMENT_ID_QUALIFIER), provide(), PlayerLogger("Giveaway")),
                usernameRepository = provide(),
                livestreamImpl = provide(),
            )
        }
    }
}
