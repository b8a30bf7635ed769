package com.zendevia.error.player

import com.zendevia.error.FwError

/**
 * A player control that failed.
 */
sealed interface PlayerError : FwError {
    object FailedToEnterPip : PlayerError
}
