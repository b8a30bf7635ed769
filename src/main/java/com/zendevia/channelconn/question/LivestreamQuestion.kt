/*
 * Holds a question's id, prompt, email flag and optional terms text.
 */
package com.zendevia.channelconn.question

data class LivestreamQuestion(
    val id: String,
    val prompt: String,
    val isEmailRequired: Boolean,
    val termsAndConditions: String?,
    val termsAcceptanceRequired: Boolean = false
) {
}
