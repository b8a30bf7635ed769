/*
 * Assembles a QosReporter on each call by creating a new QosLogWriter and a LogContext. The
 * context is built from the client, device and session identifiers, the environment and product
 * info providers, and the time helper. Both are then handed to QosReporterImpl together with the
 * tracking filter, pixel base URL, authenticator and HTTP client. Nothing is cached, so two calls
 * yield reporters with separate writers and contexts.
 */
package com.zendevia.remotelogger

import com.zendevia.authentication.Authenticator
import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.network.http.HttpClient
import com.zendevia.remotelogger.internal.LogContext
import com.zendevia.remotelogger.internal.qos.log.QosLogWriter
import com.zendevia.remotelogger.internal.qos.QosReporterImpl
import com.zendevia.remotelogger.qos.QosReporter
import com.zendevia.tracking.filter.TrackingFilter
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.TimeHelper

/**
 * Qos reporter inner factory.
 */
object QosReporterFactory {

    @Suppress("LongParameterList")
    fun create(
        trackingFilter: TrackingFilter,
        pixelBaseUrl: String,
        authenticator: Authenticator,
        httpClient: HttpClient,
        clientId: String,
        deviceId: String,
        environmentInfoProvider: EnvironmentInfoProvider,
        productInfoProvider: ProductInfoProvider,
        sessionId: String,
        timeHelper: TimeHelper
    ): QosReporter {
        val writer = QosLogWriter()
        // The arguments are positional, so swapping clientId, deviceId or sessionId would still
        // compile.
        val logContext = LogContext(
            clientId,
            deviceId,
            environmentInfoProvider,
            productInfoProvider,
            sessionId,
            timeHelper
        )

        return QosReporterImpl(
            trackingFilter,
            logContext,
            pixelBaseUrl,
            authenticator,
            httpClient,
            writer
        )
    }
}
