package com.zendevia.sdk

/**
 * Why the SDK's init did not run.
 */
sealed class FireworkInitError(val message: String) {
    /** The SDK was started before; the graph already built stays. */
    object AlreadyInitializedError : FireworkInitError("The SDK is already initialized")

    /** The config could not be built or the start failed. */
    class InitializationFailed(message: String) : FireworkInitError(message)
}
