/*
 * Models the outcome of an unlock attempt: unlocked, a wrong password, or an unknown error
 * carrying its cause.
 */
package com.zendevia.player.common.widget.gateway.domain.model

sealed interface GatewayUnlockResult {

    object Unlocked : GatewayUnlockResult

    sealed interface Error : GatewayUnlockResult {
        data class UnknownError(val e: Throwable) : Error
        object WrongPassword : Error
    }
}
