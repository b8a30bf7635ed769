/*
 * Pairs an optional embed instance id with the active player's Pip flag.
 */
package com.zendevia.player.common.pip.model

data class PipPlayer(
    val embedInstanceId: String?,
    val isPipEnabledForActivePlayer: Boolean,
)
