package com.zendevia.sdk

/**
 * Only Success and Failure exist, so a when over this type can be exhaustive.
 */
sealed class PlayerLaunchResult {
    /** Player was successfully launched. **/
    object Success: PlayerLaunchResult()

    /** Player was not successfully launched and a Failure with customisable [message] is returned. */
    @Suppress("CanSealedSubClassBeObject")
    class Failure(val message: String): PlayerLaunchResult()
}
