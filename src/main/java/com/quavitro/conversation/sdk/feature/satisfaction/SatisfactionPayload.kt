/*
 * Holds one satisfaction rating: its ids, grade and untyped value.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

internal data class SatisfactionPayload(
    val id: String,
    val conversationId: String,
    val vuid: String,
    val grade: SatisfactionGrade,
    val value: Any
)
