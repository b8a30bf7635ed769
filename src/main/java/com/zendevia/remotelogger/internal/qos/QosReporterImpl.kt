/*
 * Forwards each QoS measurement to the pixel service's QoS end point. report checks tracking
 * consent and has QosLogWriter build the JSON body on the caller's thread. It then posts the body
 * from a coroutine on an IO scope with a SupervisorJob, so one failing post does not cancel the
 * others. The result of postWithToken is ignored, so a missing token or a failed post drops the
 * report.
 */
package com.zendevia.remotelogger.internal.qos

import com.zendevia.authentication.Authenticator
import com.zendevia.network.http.HttpClient
import com.zendevia.remotelogger.internal.LogContext
import com.zendevia.remotelogger.internal.postWithToken
import com.zendevia.remotelogger.internal.qos.log.QosLogWriter
import com.zendevia.remotelogger.qos.QosLog
import com.zendevia.remotelogger.qos.QosReporter
import com.zendevia.tracking.filter.TrackingFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends each QoS measurement to the pixel service's QoS end point, when tracking allows it and a
 * valid token can be had.
 */
internal class QosReporterImpl(
    private val trackingFilter: TrackingFilter,
    private val logContext: LogContext,
    private val pixelBaseUrl: String,
    private val authenticator: Authenticator,
    private val httpClient: HttpClient,
    private val writer: QosLogWriter,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : QosReporter {

    override fun report(qosLog: QosLog) {
        // Nothing is built or sent unless non-essential tracking is allowed.
        if (!trackingFilter.isAllowed(essential = false)) return
        val body = writer.write(logContext, qosLog)
        scope.launch {
            // Trailing slashes are removed from the base before "/qos" is appended, so the path
            // always has exactly one separating slash.
            postWithToken(authenticator, httpClient, pixelBaseUrl.trimEnd('/') + "/" + QOS_PATH, body)
        }
    }

    private companion object {
        const val QOS_PATH = "qos"
    }
}
