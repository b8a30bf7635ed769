package co.ixleza.sdk.models.metrics

/**
 * An SDK error kept for the metrics report: where it happened and its message.
 */
sealed class SdkErrorMetric(val source: String, val message: String?) {
    class DatabaseConfiguration(message: String?) : SdkErrorMetric("database", message)
    class TagRouter(message: String?) : SdkErrorMetric("verification", message)
    class EventCollector(message: String?) : SdkErrorMetric("event collector", message)

    override fun toString(): String = "$source: $message"
}
