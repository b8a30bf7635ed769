/*
 * Builds a remote LogAppender on each call by creating a new LogWriter and a LogContext from the
 * identifiers, providers and time helper. These are passed into RemoteLogAppenderImpl along with
 * the tracking filter, pixel base URL, authenticator and HTTP client. Nothing is shared or cached
 * between calls, and because the object is internal, only this module can create appenders through
 * it.
 */
package com.zendevia.remotelogger

import com.zendevia.authentication.Authenticator
import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.logger.LogAppender
import com.zendevia.network.http.HttpClient
import com.zendevia.remotelogger.internal.LogContext
import com.zendevia.remotelogger.internal.RemoteLogAppenderImpl
import com.zendevia.remotelogger.internal.log.LogWriter
import com.zendevia.tracking.filter.TrackingFilter
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.TimeHelper

internal object RemoteLoggerFactory {

    /**
     * Ten dependencies are passed in, so the long-parameter-list check is suppressed.
     */
    @Suppress("LongParameterList")
    fun createRemoteLogAppender(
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
    ): LogAppender {
        val writer = LogWriter()
        val logContext = LogContext(
            clientId,
            deviceId,
            environmentInfoProvider,
            productInfoProvider,
            sessionId,
            timeHelper
        )

        return RemoteLogAppenderImpl(
            trackingFilter,
            logContext,
            pixelBaseUrl,
            authenticator,
            httpClient,
            writer
        )
    }
}
