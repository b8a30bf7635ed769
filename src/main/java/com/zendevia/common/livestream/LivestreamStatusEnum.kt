/*
 * The states a livestream can be in, from idle to replay.
 */
package com.zendevia.common.livestream

enum class LivestreamStatus {
    IDLE,
    ACTIVE,
    PAUSED,
    COMPLETED,
    REPLAY,
}
