/*
 * A closed set of commands: two classes carry data, either an answer-tracking payload or a
 * nullable URL, and six singleton objects carry none.
 */
package com.zendevia.player.common.widget.question.presentation

import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking

/**
 * Being sealed, a when over it needs no else branch.
 */
sealed interface QuestionUiAction {
    class NotifyQuestionAnswered(val payload: QuestionAnswerTracking) : QuestionUiAction
    class OpenTermsAndConditions(val url: String?) : QuestionUiAction
    object ClearAnswer : QuestionUiAction
    object ClearEmail : QuestionUiAction
    object HideQuestion : QuestionUiAction
    object ShowQuestion : QuestionUiAction
    object HideKeyboard : QuestionUiAction
    object InputTimeout : QuestionUiAction
}
