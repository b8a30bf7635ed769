package com.zendevia.remotelogger.qos

/**
 * The livestream's status when a QoS measurement was taken.
 */
enum class QosLivestreamStatus {
    IDLE,
    ACTIVE,
    PAUSED,
    COMPLETED,
    REPLAY,
}
