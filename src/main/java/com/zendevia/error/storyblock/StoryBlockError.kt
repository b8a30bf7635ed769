/*
 * Story block lifecycle failures as a sealed FwError family, each carrying an optional message.
 */
package com.zendevia.error.storyblock

import com.zendevia.error.FwError

sealed interface StoryBlockError : FwError {
    data class InitializationFailed(val message: String? = null) : StoryBlockError
    /**
     * Only loading failures carry a Cause, separating missing connectivity from anything else.
     */
    data class LoadingFailed(val cause: Cause, val message: String? = null) : StoryBlockError
    data class DestructionFailed(val message: String? = null) : StoryBlockError
    data class NotInitialized(val message: String? = null) : StoryBlockError
    data class AlreadyDestroyed(val message: String? = null) : StoryBlockError

    enum class Cause {
        NO_INTERNET_CONNECTION,
        UNKNOWN,
    }
}
