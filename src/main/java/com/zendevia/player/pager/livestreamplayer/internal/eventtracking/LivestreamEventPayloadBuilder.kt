/*
 * Builds the analytics payload maps that record which entity is highlighted in a livestream. Each
 * map nests an id and a type under the highlighted_entity key. build chooses one entity from a
 * launched poll, a launched question or the highlighted products. buildForHighlightProduct always
 * reports the given product.
 */
package com.zendevia.player.pager.livestreamplayer.internal.eventtracking

import com.zendevia.common.Interaction
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.common.product.Product

internal object LivestreamEventPayloadBuilder {

    private const val TYPE_POLL = "poll"
    private const val TYPE_PRODUCT = "product"
    private const val TYPE_QUESTION = "question"
    private const val HIGHLIGHTED_ENTITY = "highlighted_entity"
    private const val HIGHLIGHTED_ENTITY_ID = "_entity_id"
    private const val HIGHLIGHTED_ENTITY_TYPE = "entity_type"

    private fun createPayloadJson(id: String, type: String): Map<String, Any> {
        return mapOf(HIGHLIGHTED_ENTITY_ID to id, HIGHLIGHTED_ENTITY_TYPE to type)
    }

    private fun getHighlightedEntityPayload(
        highlightedProducts: List<LivestreamProduct>,
        poll: Interaction.Poll?,
        question: Interaction.Question?,
    ): Map<String, Any>? {
        // A poll takes priority over a question, and a question over products. Only the last
        // product in the list is used: with products [A, B] and no poll or question, the result is
        // id B with type product. The result is null when all three are absent or the list is
        // empty.
        return poll?.let {
            createPayloadJson(id = it.id, type = TYPE_POLL)
        } ?: question?.let {
            createPayloadJson(id = it.id, type = TYPE_QUESTION)
        } ?: highlightedProducts.lastOrNull()?.let {
            createPayloadJson(id = it.id, type = TYPE_PRODUCT)
        }
    }

    fun build(
        highlightedProducts: List<LivestreamProduct>,
        launchedPoll: Interaction.Poll?,
        launchedQuestion: Interaction.Question?,
    ): Map<String, Any> {
        // This map stays empty when no entity is found, so callers get an empty map rather than
        // null.
        val payloadJson = mutableMapOf<String, Any>()

        getHighlightedEntityPayload(
            highlightedProducts,
            launchedPoll,
            launchedQuestion,
        )?.let { payloadJson[HIGHLIGHTED_ENTITY] = it }

        return payloadJson
    }

    fun buildForHighlightProduct(
        product: Product,
    ): Map<String, Any> {
        val payloadJson = mutableMapOf<String, Any>()

        // The id comes from product.internalId, and the entry is always added.
        createPayloadJson(
            id = product.internalId,
            type = TYPE_PRODUCT,
        ).also { payloadJson[HIGHLIGHTED_ENTITY] = it }

        return payloadJson
    }
}
