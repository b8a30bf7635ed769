package com.zendevia.player.common

/**
 * Whether a player's position is carried over to the next player of the same content.
 */
sealed class PlayerPositionSyncType {
    object Regular : PlayerPositionSyncType()

    sealed class ReSyncRequireOnClose : PlayerPositionSyncType() {
        object NeedsImmediateSync : ReSyncRequireOnClose()
        object NoNeedImmediateSync : ReSyncRequireOnClose()
    }
}
