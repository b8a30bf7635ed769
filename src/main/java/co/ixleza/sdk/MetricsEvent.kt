/*
 * Turns a metrics report into a heartbeat event that is kept in memory only, with its device,
 * opt-out and user figures as text attributes.
 */
package co.ixleza.sdk

import co.ixleza.sdk.models.metrics.MetricsReport

/**
 * The SDK's metrics report, sent as a heartbeat.
 */
internal class MetricsEvent(private val report: MetricsReport) : AnalyticsEvent {
    override fun name(): String = "heartbeat"

    override fun isPersistent(): Boolean = false

    override fun getAttributes(): HashMap<String, String> {
        // SDK errors are joined with commas, e.g. two errors give "a,b"; an empty list gives "".
        val map = hashMapOf(
            "device_metrics:offlineduration" to report.deviceMetricsReport.offlineDuration.toString(),
            "device_metrics:osversion" to report.deviceMetricsReport.osVersion,
            "optout:deviceapptracking" to report.optOutStateReport.deviceAppTracking.toString(),
            "user_metrics:sdkerrors" to report.userMetricsReport.sdkErrors.joinToString(",")
        )
        // Optional figures are left out entirely when null rather than sent as "null".
        report.userMetricsReport.networkIntensity?.let { map["user_metrics:networkintensity"] = it.toString() }
        report.userMetricsReport.postResults?.let { map["user_metrics:postresults"] = it.toString() }
        return map
    }
}
