/*
 * Immutable snapshot of a question widget's state: visibility, answer and email text, prompt and
 * terms, plus flags for keyboard, sending, sent and errors; the defaults give a hidden, inactive,
 * error-free state.
 */
package com.zendevia.player.common.widget.question.presentation

data class QuestionUiStateForVideoV2(
    val isVisible: Boolean = false,
    val isActive: Boolean = false,
    val answer: String? = null,
    val email: String? = null,
    val questionPrompt: String? = null,
    val termsAndConditions: String? = null,
    val termsAcceptanceRequired: Boolean = false,
    val isTermsAccepted: Boolean = false,
    val isKeyboardOpen: Boolean = false,
    val hasEmailRequire: Boolean = false,
    val isAnswering: Boolean = false,
    val isAddingEmail: Boolean = false,
    val isSending: Boolean = false,
    val isSent: Boolean = false,
    val isError: Boolean = false,
    val isErrorType: ErrorType = ErrorType.NONE
) {
    /**
     * NONE is the default kind; the separate isError flag is not tied to it by this class.
     */
    enum class ErrorType() {
        NONE,
        INVALID_EMAIL,
        ALREADY_ANSWERED
    }
}
