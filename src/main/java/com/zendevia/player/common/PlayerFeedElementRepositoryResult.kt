package com.zendevia.player.common

/**
 * The outcome of loading feed elements into the player.
 */
sealed class PlayerFeedElementRepositoryResult {
    object Success : PlayerFeedElementRepositoryResult()

    sealed class Error : PlayerFeedElementRepositoryResult() {
        object EmptyFeed : Error()
    }
}
