package com.zendevia.player.common.widget.question

import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase
import com.zendevia.player.common.widget.question.presentation.QuestionViewModelForVideoV2
import com.zendevia.player.common.widget.question.presentation.QuestionViewModelV1

/**
 * The question's use cases over the question events repository of the player's scope the view is
 * bound under, for its feed element.
 */
internal fun DiModule.observeQuestionUseCase() = ObserveQuestionUseCase(provide())

internal fun DiModule.sendQuestionAnswerUseCase() =
    SendQuestionAnswerUseCase(provide(FEED_ELEMENT_ID_QUALIFIER), provide(), PlayerLogger("Question"))

/** A new scope for each V1 question view: its view model. */
internal fun questionFeatureScopeV1(): DiScope = scope {
    module {
        viewModel { QuestionViewModelV1(observeQuestionUseCase(), sendQuestionAnswerUseCase()) }
    }
}

/** A new scope for each V2 question view of a video: its view model, with the video's listener. */
internal fun questionForVideoFeatureScopeV2(): DiScope = scope {
    module {
        viewModel { QuestionViewModelForVideoV2(observeQuestionUseCase(), sendQuestionAnswerUseCase(), provide()) }
    }
}
