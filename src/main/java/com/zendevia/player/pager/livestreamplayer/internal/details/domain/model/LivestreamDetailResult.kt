/*
 * Models a detail fetch outcome: Success carries the detail, Failed an optional throwable.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.domain.model

sealed interface LivestreamDetailResult {
    /**
     * Returns the detail only for Success; Failed gives null and drops its throwable.
     */
    fun getOrNull(): LivestreamDetail? {
        return when (this) {
            is Success -> {
                livestreamDetail
            }

            else -> {
                null
            }
        }
    }

    class Success(val livestreamDetail: LivestreamDetail) : LivestreamDetailResult
    class Failed(val throwable: Throwable?) : LivestreamDetailResult
}
