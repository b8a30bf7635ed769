package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway

import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.module.provideOrNull
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.triviagiveaway.domain.usecase.ObserveTriviaGiveawayUseCase
import com.zendevia.player.common.widget.triviagiveaway.domain.usecase.SendTriviaGiveawayAnswerUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation.TriviaGiveawayViewModel

/**
 * A new scope for each trivia giveaway view: its view model, on the trivia giveaway events, video,
 * username repository and livestream listeners of the player's scope the view is bound under.
 */
internal fun triviaGiveawayFeatureScope(): DiScope = scope {
    module {
        singleProvide {
            TriviaGiveawayViewModel(
                videoInfo = provide(),
                observeTriviaGiveawayUseCase = ObserveTriviaGiveawayUseCase(provide()),
                restreamTriviaGiveawayEventsRepository = provideOrNull(),
                sendGiveawayAnswerUseCase = SendTriviaGiveawayAnswerUseCase(provide(FEED_ELEMENT_ID_QUALIFIER), provide(), PlayerLogger("TriviaGiveaway")),
                usernameRepository = provide(),
                livestreamImpl = provide(),
            )
        }
    }
}
