/*
 * Pairs an entity id with its entity type, both plain strings.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.domain.model

data class LivestreamDetailEntity(
    val entityId: String,
    val entityType: String,
)
