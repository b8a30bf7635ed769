package com.zendevia.remotelogger.qos

/**
 * Sends QoS measurements to the pixel service.
 */
interface QosReporter {
    fun report(qosLog: QosLog)
}
