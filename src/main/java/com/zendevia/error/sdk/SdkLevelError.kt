package com.zendevia.error.sdk

import com.zendevia.error.FwError

/**
 * Errors of the SDK as a whole, reported by any of its views.
 */
sealed interface SdkLevelError : FwError {
    /** A view was used before the SDK's init. */
    object SdkNotInitialized : SdkLevelError
}
