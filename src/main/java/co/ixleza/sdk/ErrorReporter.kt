package co.ixleza.sdk

import co.ixleza.sdk.models.metrics.SdkErrorMetric

/**
 * Reports the SDK's own errors (database, verification, event collector) to the log.
 */
class ErrorReporter {
    fun record(metric: SdkErrorMetric) {
        SdkLogger.error(metric.toString())
    }
}
