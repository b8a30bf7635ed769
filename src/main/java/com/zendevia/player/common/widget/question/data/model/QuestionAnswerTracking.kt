/*
 * Carries an interaction answer plus flags for a required and a supplied email.
 */
package com.zendevia.player.common.widget.question.data.model

data class QuestionAnswerTracking(
    val interactionId: String,
    val answer: String,
    val isEmailRequired: Boolean,
    val isEmailSupplied: Boolean
)
