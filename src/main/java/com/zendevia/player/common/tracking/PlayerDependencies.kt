package com.zendevia.player.common.tracking

import com.zendevia.player.common.autoplay.AutoPlayStatusObservable

/**
 * Encapsulates dependencies required to manage the players.
 */
internal data class PlayerDependencies(
    val playerIdRepository: PlayerIdRepository,
    val autoPlayStatusObservable: AutoPlayStatusObservable,
)
