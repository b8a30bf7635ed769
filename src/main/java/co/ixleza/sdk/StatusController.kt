package co.ixleza.sdk

import co.ixleza.sdk.models.SdkStatus
import co.ixleza.sdk.models.metrics.SdkErrorMetric

import java.util.concurrent.Executors

import org.json.JSONObject

/**
 * The SDK verification: asks the back-end whether the website id is enabled, and keeps the answer
 * for the time to live that the answer gives. Until an answer comes the status is UNDEFINED.
 */
class StatusController internal constructor(private val context: SdkContext) : StatusProvider {

    @Volatile
    var status: SdkStatus = SdkStatus.UNDEFINED
        private set

    private val executor = Executors.newSingleThreadExecutor()

    fun getStatusPolicy(): SendPolicy = SendPolicy(status)

    /**
     * Answers on a background thread with the status and the event modifications of the answer.
     */
    fun checkStatus(websiteId: WebsiteId, callback: (SdkStatus, Set<EventModification>) -> Unit) {
        executor.execute {
            val cached = cachedAnswer(websiteId)
            val body = cached ?: fetch(websiteId)
            val answer = body?.let {
                try {
                    JsonSerializer.fromJSON(JSONObject(it), SDKVerificationResponse()) as SDKVerificationResponse
                } catch (e: Exception) {
                    context.locator.errorReporter.record(SdkErrorMetric.TagRouter("Unreadable verification: ${e.message}"))
                    null
                }
            }
            status = when {
                answer == null -> SdkStatus.UNDEFINED
                answer.sdkEnabled == true -> SdkStatus.ACTIVE
                else -> SdkStatus.INACTIVE
            }
            if (answer != null && body != null && cached == null) {
                remember(websiteId, body, answer.getTtlInterval())
            }
            SdkLogger.log("Website ID ${websiteId.value} verification: $status")
            callback(status, answer?.eventModifications ?: emptySet())
            if (status == SdkStatus.ACTIVE) {
                context.marker.verify()
            }
        }
    }

    private fun fetch(websiteId: WebsiteId): String? {
        return try {
            val response = context.locator.trackingApi.verifyWebsite(websiteId, Settings.SDK_VERSION)
            if (response?.code == 200) response.json as String? else null
        } catch (e: Exception) {
            SdkLogger.error("Verification failed: ${e.message}")
            null
        }
    }

    /** The answer kept for this website id while its time to live lasts. */
    private fun cachedAnswer(websiteId: WebsiteId): String? {
        val prefs = context.locator.preferences
        val until = prefs.getLong(KEY_UNTIL, 0L)
        if (prefs.getLong(KEY_WEBSITE_ID, 0L) != websiteId.value || System.currentTimeMillis() >= until) {
            return null
        }
        return prefs.getString(KEY_ANSWER, null)
    }

    private fun remember(websiteId: WebsiteId, body: String, ttlSeconds: Long) {
        context.locator.preferences.edit()
            .putLong(KEY_WEBSITE_ID, websiteId.value)
            .putString(KEY_ANSWER, body)
            .putLong(KEY_UNTIL, System.currentTimeMillis() + ttlSeconds * 1000L)
            .apply()
    }

    private companion object {
        const val KEY_WEBSITE_ID = "verification.websiteId"
        const val KEY_ANSWER = "verification.answer"
        const val KEY_UNTIL = "verification.until"
    }
}

/**
 * Holds the event modifications of the latest verification answer and applies them to each event.
 */
class StatusSetListener : SetListener {
    @Volatile
    private var modifications: Set<EventModification> = emptySet()

    fun onSetUpdated(set: Set<*>) {
        modifications = set.filterIsInstance<EventModification>().toSet()
    }

    fun apply(eventName: String, properties: HashMap<String, String>) {
        for (modification in modifications) {
            modification.apply(eventName, properties)
        }
    }
}
