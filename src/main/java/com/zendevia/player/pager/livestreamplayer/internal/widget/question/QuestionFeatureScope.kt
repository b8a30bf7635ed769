package com.zendevia.player.pager.livestreamplayer.internal.widget.question

import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.widget.question.observeQuestionUseCase
import com.zendevia.player.common.widget.question.sendQuestionAnswerUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.question.presentation.QuestionViewModelV2

/** A new scope for each livestream question view: its view model, over the livestream's video info and host listener. */
internal fun questionFeatureScopeV2(): DiScope = scope {
    module {
        viewModel { QuestionViewModelV2(provide(), observeQuestionUseCase(), sendQuestionAnswerUseCase(), provide()) }
    }
}
